/*
 * Closed set of progress states that lockAndEnd emits: the lock request, its BLE or cellular
 * success or its failure, then the end request and its outcome.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

sealed class LockAndEndStatus {
    object LockRequest : LockAndEndStatus()
    object LockFailure : LockAndEndStatus()
    sealed class LockSuccess : LockAndEndStatus() {
        object BleLockSuccess : LockSuccess()
        object CellularLockSuccess : LockSuccess()
    }

    object EndRequest : LockAndEndStatus()
    data class EndSuccess(val endedByBle: Boolean = false) : LockAndEndStatus()
    data class EndFailure(val failure: VehicleActionResult.Failure.RideEndFailure) :
        LockAndEndStatus()
}
