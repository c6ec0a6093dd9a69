/*
 * Posts the event that opens the still-waiting screen for the current trip's reservation.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.ChangeCarOrCancelTripData

fun DriveViewModel.hideWaitingForCarBannerLaunch(
    error: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
) {
    try {
        // A null trip yields an empty reservation id.
        navigateToStillWaitingScreenEvent.postValue(
            ChangeCarOrCancelTripData(trip?.reservationId ?: "", true)
        )
    } catch (t: Throwable) {
        error?.invoke(t)
    } finally {
        onFinally?.invoke()
    }
}
