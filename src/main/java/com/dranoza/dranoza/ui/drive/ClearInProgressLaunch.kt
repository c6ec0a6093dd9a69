/*
 * Waits 600 ms, then clears operationInProgress and reactivates the action buttons with no button
 * shown in progress; a failure goes to onError, and onFinally runs either way.
 */
package com.dranoza.dranoza.ui.drive

import kotlinx.coroutines.delay

internal suspend fun DriveViewModel.clearInProgressLaunch(
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)?
) {
    try {
        delay(600L)
        operationInProgress = false
        viewState = viewState.copy(actionButtonsActive = true, showButtonInProgress = VehicleAction.NONE)
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
