/*
 * Fetches the driver delay status for the trip's reservation and hands it to
 * handleGetDriverDelayStatus; thrown errors go to onError, and finally always runs.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.Trip

internal suspend fun DriveViewModel.runDriverDelayRequest(trip: Trip, onError: ((Throwable) -> Unit)? = null, finally: (() -> Unit)? = null) {
    try {
        handleGetDriverDelayStatus(
            driverDelayStatusRepository.getDriverDelayStatus(
                true,
                trip.reservationId
            )
        )
    } catch (error: Throwable) {
        // Without an onError callback, the error is silently swallowed.
        onError?.invoke(error)
    } finally {
        finally?.invoke()
    }
}
