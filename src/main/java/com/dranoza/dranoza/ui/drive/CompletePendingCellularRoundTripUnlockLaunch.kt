/*
 * Finishes a pending first round-trip cellular unlock, using the last known location to choose
 * between unlocking and calling showUseZipcardDialog. Nothing happens unless
 * isPendingFirstRoundTripUnlock is set. Each outcome records its own tracking event, and onFinally
 * runs afterwards.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.Trip

internal suspend fun DriveViewModel.completePendingCellularRoundTripUnlockLaunch(
    currentTrip: Trip,
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)?
) {
    try {
        if (isPendingFirstRoundTripUnlock) {
            val lastLocation = locationRepository.getLastLocation()
            // With no location at all, the unlock still goes ahead and is tracked as a location
            // timeout.
            if (lastLocation == null) {
                rangeChecked = true
                roundTripInitialCellularUnlock()
                trackInitialCellularUnlockForLocationTimeout(currentTrip)
            } else {
                // An illegitimate location blocks the unlock before any proximity check is made.
                if (lastLocation.isNotLegitimate()) {
                    showUseZipcardDialog()
                    trackCannotUnlockCarWithIllegitimateLocation(currentTrip, lastLocation)
                } else {
                    // rangeChecked is set only on the unlocking branches, before the unlock call.
                    if (isNearWithinWhateverAccuracy(currentTrip, lastLocation)) {
                        rangeChecked = true
                        roundTripInitialCellularUnlock()
                        trackInitialCellularUnlock(currentTrip, lastLocation)
                    } else {
                        showUseZipcardDialog()
                        trackCannotUnlockCar(currentTrip, lastLocation)
                    }
                }
            }
        }
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
