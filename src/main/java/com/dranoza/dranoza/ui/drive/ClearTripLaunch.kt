/*
 * Clears the ride through bleHelper, then resets pickedUp; if clearRide throws, pickedUp keeps its
 * value and onFinally still runs.
 */
package com.dranoza.dranoza.ui.drive

internal suspend fun DriveViewModel.clearTripLaunch(
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)?
) {
    try {
        bleHelper.clearRide()
        pickedUp = false
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
