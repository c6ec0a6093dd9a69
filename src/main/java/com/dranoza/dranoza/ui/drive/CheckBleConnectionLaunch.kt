package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.Trip

internal suspend fun DriveViewModel.checkBleConnectionLaunch(
    trip: Trip,
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)?
) {
    try {
        // The IMEI is parsed as hex; a malformed value is reported through onError
        trip.carImei?.toLong(16)

        // Never reached when the IMEI fails to parse, because the exception leaves the try first.
        vehicleInteractor.checkBleConnection(trip)
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
