/*
 * Describes the outcome of a vehicle action as success, failure or incomplete; the sealed classes
 * let callers handle every case with an exhaustive when.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

import com.dranoza.dranoza.api.providers.RideEndErrorType
import com.dranoza.dranoza.ble.protocol.BleActionStatus

sealed class VehicleActionResult {
    sealed class Success(val fromBle: Boolean = false) : VehicleActionResult() {
        /**
         * Forwards its ble flag to fromBle; the other successes always report false.
         */
        class ActionSuccess(val ble: Boolean = false) : Success(ble)
        object RideStarted : Success()
        data class FloatingStartSuccess(val unlockConfirmed: Boolean) : Success()
    }

    sealed class Failure(val message: String? = null, val code: String? = null) :
        VehicleActionResult() {
        /**
         * Leaves message and code null, so the detail lives only in bleStatus.
         */
        data class BleFailure(val bleStatus: BleActionStatus) : Failure()
        object BleTimedOut : Failure()
        object Busy : Failure()
        object NetworkFailure : Failure()
        object AbuttingUsage : Failure()
        object VehicleOffline : Failure()
        object AccountSuspended : Failure()
        /**
         * Reason and failureCode are forwarded, so Failure.message and Failure.code carry them.
         */
        data class GenericFailure(
            val reason: String,
            val failureCode: String? = null,
        ) : Failure(reason, failureCode)

        data class NoActiveReservationError(
            val reason: String,
            val failureCode: String? = null,
        ) : Failure(reason, failureCode)

        /**
         * Sets message but no code; message is an empty string, not null, when reason is omitted.
         */
        data class RideEndFailure(
            val errorType: RideEndErrorType,
            val reason: String = ""
        ) : Failure(reason)

        object UnknownFailure : Failure()
        data class FloatingStartFailure(val reason: String) : Failure(reason)
    }

    object Incomplete : VehicleActionResult()
}
