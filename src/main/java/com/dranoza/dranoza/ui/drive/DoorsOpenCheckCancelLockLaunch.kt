/*
 * Reports a lock cancelled at the doors-open check to vehicleInteractor; unlike the other
 * launches, it is not suspending.
 */
package com.dranoza.dranoza.ui.drive

internal fun DriveViewModel.doorsOpenCheckCancelLockLaunch(
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)?
) {
    try {
        vehicleInteractor.actionCancelledAtDoorsCheck(VehicleAction.LOCK)
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
