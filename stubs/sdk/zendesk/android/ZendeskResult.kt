// Stand-in for the Zendesk messaging SDK (zendesk.android, not served): result of SDK calls.
package zendesk.android

sealed class ZendeskResult<out T, out E : Throwable> {
    data class Success<T>(val value: T) : ZendeskResult<T, Nothing>()
    data class Failure<E : Throwable>(val error: E) : ZendeskResult<Nothing, E>()
}
