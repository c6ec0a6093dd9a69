/*
 * Cancels the can't-find-car timer job and hides its inline progress indicator.
 */
package com.dranoza.dranoza.ui.drive

fun DriveViewModel.cancelButtonLaunch(
    error: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
) {
    try {
        // A null job is skipped, and hiding still runs.
        timerCoroutineJobForCantFindCar?.cancel()
        showCantFindCarInlineProgressEvent.postValue(false)
    } catch (t: Throwable) {
        error?.invoke(t)
    } finally {
        onFinally?.invoke()
    }
}
