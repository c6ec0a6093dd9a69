/*
 * Refreshes the charging sheet every STATUS_WAITING_POLL_INTERVAL_MS until pollForChargingStatus
 * turns false. Errors, including cancellation, go to onError, and onFinally always runs.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import kotlinx.coroutines.delay

internal suspend fun ZapmapViewModel.runStartUpdatingChargeState(onError: ((Throwable) -> Unit)?, onFinally: (() -> Unit)?) {
    try {
        while (pollForChargingStatus) {
            updateChargingState()
            delay(STATUS_WAITING_POLL_INTERVAL_MS)
        }
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
