/*
 * Runs the lock vehicle action for a trip, passing the status-check and after-door-check flags
 * through to doAction, and feeds each emitted state to LockStateCollector until the flow ends.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.Trip

suspend fun requestLockLaunch(
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?,
    model: DriveViewModel,
    trip: Trip,
    checkStatus: Boolean,
    afterDoorCheck: Boolean,
) {
    try {
        model.vehicleInteractor.doAction(
            trip,
            VehicleAction.LOCK,
            model.bleAlreadyPrompted,
            checkStatus = checkStatus,
            afterDoorCheck = afterDoorCheck
        ).collect(LockStateCollector(model))
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
