// Stand-in for the Zendesk messaging SDK (zendesk.android, not served): initialize callbacks.
package zendesk.android

fun interface SuccessCallback<T> {
    fun onSuccess(value: T)
}

fun interface FailureCallback {
    fun onFailure(e: Throwable)
}
