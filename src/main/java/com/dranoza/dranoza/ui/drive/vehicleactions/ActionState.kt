/*
 * Models a vehicle action's outcome as a closed set of states. Each state fixes whether the
 * operation has ended, an optional message, and a BLE connection failure flag. Success and failure
 * states sit in nested sealed classes, so callers can match on a whole group. Every success and
 * every failure state reports the operation as ended.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

/**
 * operationEnded tells a finished action from one still running. message and bleConnectionFailed
 * stay null and false unless a failure state sets them.
 */
sealed class ActionState(val operationEnded: Boolean, val message: String? = null, val bleConnectionFailed: Boolean = false) {
    object InProgress : ActionState(operationEnded = false)
    object Idle : ActionState(operationEnded = true)
    object RangeCheckRequired : ActionState(operationEnded = true)
    object DoorCheckRequired : ActionState(operationEnded = true)

    object UserTryAgain : ActionState(operationEnded = true)

    object PreviousRideInProgress: ActionState(operationEnded = true)

    object PromptForBle: ActionState(operationEnded = true)
    /**
     * Like InProgress, and unlike every other state, this reports operationEnded false.
     */
    object OtherOperationInProgress: ActionState(operationEnded = false)

    object PromptForLocation : ActionState(operationEnded = true)

    sealed class SuccessActionState : ActionState(operationEnded = true) {
        object BleSuccess : SuccessActionState()
        object CellularSuccess : SuccessActionState()
        object RideStarted: SuccessActionState()
    }

    /**
     * Forwards its defaults to ActionState. Only Error carries a message, and the BLE flag is set
     * only where a subclass passes true or forwards its argument.
     */
    sealed class FailureActionState(bleConnectionFailed: Boolean = false, message: String? = null) : ActionState(
        operationEnded = true, message = message, bleConnectionFailed = bleConnectionFailed) {

        object OpenDoorError : FailureActionState() {
            /**
             * Gives this state readable text; no other state here overrides toString.
             */
            override fun toString(): String {
                return "Doors Open"
            }
        }

        object NotLockedError : FailureActionState()
        object IgnitionOnError : FailureActionState()
        object HomeZoneError : FailureActionState()
        object KeyNotInVehicleError : FailureActionState()
        object AccountSuspended: FailureActionState()
        object NoActiveReservation : FailureActionState()
        object BleConnectionFailed : FailureActionState(bleConnectionFailed = true)
        object CarNotFound : FailureActionState(bleConnectionFailed = true)
        /**
         * HandsetNoConnection and VehicleOffline take the BLE failure flag from the caller, so one
         * type covers both cases.
         */
        class HandsetNoConnection(bleConnectionFailed: Boolean): FailureActionState(bleConnectionFailed = bleConnectionFailed)
        class VehicleOffline(bleConnectionFailed: Boolean): FailureActionState(bleConnectionFailed = bleConnectionFailed)
        /**
         * A class rather than an object, so each instance carries its own message, which may be
         * null.
         */
        class Error(message: String? = null) : FailureActionState(message = message)
    }
}
