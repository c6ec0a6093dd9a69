/*
 * Starts the honk vehicle action for a trip and collects its state stream into HonkStateCollector;
 * exceptions go to onError and onFinally always runs.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.Trip

internal suspend fun requestHonkLaunch(
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?,
    model: DriveViewModel,
    trip: Trip,
) {
    try {
        model.vehicleInteractor.doAction(trip, VehicleAction.HONK, model.bleAlreadyPrompted).collect(HonkStateCollector(model))
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
