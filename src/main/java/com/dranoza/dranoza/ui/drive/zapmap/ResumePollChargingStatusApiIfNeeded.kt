/*
 * Checks once whether a charging session is running and, if so, puts the screen into charging mode
 * and starts polling. A non-success status calls resumePollChargingStatusApiIfNeeded again while
 * retryChargerStatusApiCount is below 3. When charging, the status is published, the selection
 * cleared and the sheet shown with Stop; after one poll interval the status loop starts with sheet
 * refresh. Thrown errors go to onError, and onFinally runs on every exit.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.model.ChargerLocation
import kotlinx.coroutines.delay

internal suspend fun ZapmapViewModel.runResumePollChargingStatusApiIfNeeded(onError: ((Throwable) -> Unit)?, onFinally: (() -> Unit)?) {
    try {
        val response = chargingRepository.getChargingSessionStatus(chargingSessionStatusRequest)
        if (response !is Result.Success) {
            // Retries the status call at most 3 times
            if (retryChargerStatusApiCount < 3) {
                retryChargerStatusApiCount++
                resumePollChargingStatusApiIfNeeded()
            }
            return
        }
        // A success without data ends here, and onFinally still runs.
        val chargingSessionStatusData = response.data ?: return
        if (chargingSessionStatusData.isCharging()) {
            chargingStatusFlow.emit(chargingSessionStatusData)
            // The selection is replaced by nullCharger, and the same value goes into the view
            // state.
            selectedCharger = ChargerLocation.Chargers.ChargerDetails.nullCharger
            val state = ZapmapScreenState.CHARGING
            _viewState.value = _viewState.value.copy(screenState = state, selectedCharger = selectedCharger, chargingButtonState = ChargingButtonState.STOP, chargingState = chargingSheetViewState())
            // Suspends for 60000 ms before polling starts, so the first scheduled status call
            // comes one interval after the status just emitted. The caller stays suspended that
            // long.
            delay(STATUS_POLL_INTERVAL_MS)
            startStatusPolling(STATUS_POLL_INTERVAL_MS, true)
        }

    } catch (e: Throwable) {
        // CancellationException is also a Throwable, so cancelling the caller during the delay
        // reaches onError too.
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
