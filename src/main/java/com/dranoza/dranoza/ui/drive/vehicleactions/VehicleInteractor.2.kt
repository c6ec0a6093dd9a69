package com.dranoza.dranoza.ui.drive.vehicleactions

import com.dranoza.dranoza.api.providers.RideEndErrorType

import kotlinx.coroutines.flow.FlowCollector

const val BLE_TIMEOUT_MS = 20000L // 20 seconds
const val NO_SYNC_BLE_TIMEOUT_MS = 30000L // 30 seconds
private const val OPERATION_ALREADY_IN_PROGRESS = "operation already in progress"
private const val TAG = "VehicleInteractor"

/**
 * Maps this [VehicleActionResult] to the matching [ActionState] and emits it into [flowCollector].
 */
suspend fun VehicleActionResult.emitActionState(flowCollector: FlowCollector<ActionState>, bleFailedStatus: BleFailedStatus) {
    // Only the network-failure, vehicle-offline and ride-end API error states carry this flag; the
    // other states ignore it.
    val isBleConnectionFailed = bleFailedStatus == BleFailedStatus.BLE_CONNECTION_FAILED
    if (this is VehicleActionResult.Failure.NoActiveReservationError) {
        flowCollector.emit(ActionState.FailureActionState.NoActiveReservation)
    } else if (this == VehicleActionResult.Failure.AccountSuspended) {
        flowCollector.emit(ActionState.FailureActionState.AccountSuspended)
    } else if (this is VehicleActionResult.Success.ActionSuccess) {
        flowCollector.emit(ActionState.SuccessActionState.CellularSuccess)
    } else if (this is VehicleActionResult.Failure.NetworkFailure) {
        flowCollector.emit(ActionState.FailureActionState.HandsetNoConnection(isBleConnectionFailed))
    } else if (this is VehicleActionResult.Failure.VehicleOffline) {
        flowCollector.emit(ActionState.FailureActionState.VehicleOffline(isBleConnectionFailed))
    } else if (this is VehicleActionResult.Failure.AbuttingUsage) {
        flowCollector.emit(ActionState.PreviousRideInProgress)
    } else if (this is VehicleActionResult.Failure) {
        if (this is VehicleActionResult.Failure.RideEndFailure) {
            when (errorType) {
                RideEndErrorType.RIDE_END_KEY_NOT_IN_VEHICLE_ERROR -> flowCollector.emit(ActionState.FailureActionState.KeyNotInVehicleError)
                RideEndErrorType.RIDE_END_HOMEZONE_ERROR -> flowCollector.emit(ActionState.FailureActionState.HomeZoneError)
                RideEndErrorType.RIDE_END_OPEN_DOOR_ERROR -> flowCollector.emit(ActionState.FailureActionState.OpenDoorError)
                // Both open-door error types map to the same state, so the UI shows one open-door
                // message.
                RideEndErrorType.RIDE_END_OPEN_DOOR_STATUS -> flowCollector.emit(ActionState.FailureActionState.OpenDoorError)
                RideEndErrorType.RIDE_END_IGNITION_ON_ERROR -> flowCollector.emit(ActionState.FailureActionState.IgnitionOnError)
                RideEndErrorType.RIDE_END_GENERIC_ERROR -> flowCollector.emit(ActionState.FailureActionState.Error(message))
                // A ride-end API error is reported as vehicle offline, not as a generic error.
                RideEndErrorType.RIDE_END_API_ERROR -> flowCollector.emit(ActionState.FailureActionState.VehicleOffline(isBleConnectionFailed))
                // "Not in progress" and "already ended" both mean there is no ride to end, so both
                // map to NoActiveReservation.
                RideEndErrorType.RIDE_END_NOT_IN_PROGRESS -> flowCollector.emit(ActionState.FailureActionState.NoActiveReservation)
                RideEndErrorType.RIDE_ALREADY_ENDED -> flowCollector.emit(ActionState.FailureActionState.NoActiveReservation)
                RideEndErrorType.RIDE_END_OUT_OF_ZONE -> flowCollector.emit(ActionState.FailureActionState.HomeZoneError)
                RideEndErrorType.RIDE_END_UNLOCKED -> flowCollector.emit(ActionState.FailureActionState.NotLockedError)
            }
        } else {
            flowCollector.emit(ActionState.FailureActionState.Error(message))
        }
    } else if (this is VehicleActionResult.Success.FloatingStartSuccess) {
        flowCollector.emit(ActionState.SuccessActionState.RideStarted)
    } else if (this == VehicleActionResult.Success.RideStarted) {
        flowCollector.emit(ActionState.SuccessActionState.RideStarted)
    } else if (this == VehicleActionResult.Incomplete) {
        // Nothing to emit for an incomplete action
    } else {
        // Any result not matched above throws, so a new VehicleActionResult subtype needs its own
        // branch here.
        throw NoWhenBranchMatchedException()
    }
}
