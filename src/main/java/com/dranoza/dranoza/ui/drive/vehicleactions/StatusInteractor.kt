/*
 * Checks a vehicle's state over BLE before a ride end or lock and tells the caller whether to go
 * on. checkStatus connects through bleRide and reads the status within a time limit. When a
 * CarStatus blocks the requested action, it records the reason on the VehicleInteractionTracker,
 * marks the tracker done and emits a failure ActionState before returning CANNOT_CONTINUE.
 * Responses that are not a CarStatus, such as a car not found, a failed connection or a timeout,
 * fall through to CAN_CONTINUE.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

import com.dranoza.dranoza.api.providers.RideEndErrorType
import com.dranoza.dranoza.ble.BleRide
import com.dranoza.dranoza.ble.CarStatus
import com.dranoza.dranoza.ble.protocol.BleActionStatus
import com.dranoza.dranoza.ble.protocol.BleStateResponse
import com.dranoza.dranoza.helpers.LogHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeoutOrNull

private val TAG = "StatusInteractor"

class StatusInteractor @Inject constructor(
    private val bleRide: BleRide,
    private val logHelper: LogHelper,
) {

    /**
     * status() is read only after connect reports RESPONSE_OK; a car-not-found result keeps its
     * own response, and every other connect status becomes CONNECTION_FAILED.
     */
    private suspend fun connectAndGetStatus(): BleStateResponse {
        val connectResponse = bleRide.connect()

        return when (connectResponse.status) {
            BleActionStatus.RESPONSE_OK -> {
                bleRide.status()
            }

            BleActionStatus.RESPONSE_CAR_NOT_FOUND -> {
                BleStateResponse.CAR_NOT_FOUND
            }

            else -> {
                BleStateResponse.CONNECTION_FAILED
            }
        }
    }

    /**
     * The tracker is updated and closed before the error is emitted, so the failure is already
     * recorded when collectors react to it.
     */
    private suspend fun endPrevented(
        carStatus: CarStatus,
        vehicleInteractionTracker: VehicleInteractionTracker,
        flow: FlowCollector<ActionState>
    ) {
        val endStatus = handleEndPrevented(carStatus)
        vehicleInteractionTracker.setBleEndFailDueToStatus(endStatus)
        vehicleInteractionTracker.done()
        flow.emit(getErrorActionState(carStatus))
    }

    /**
     * The checks run in a fixed priority, and the first failing one wins: a car outside the home
     * zone with the ignition on gives HomeZoneError, not IgnitionOnError. If all three flags pass,
     * a generic Error carries the status text.
     */
    private fun getErrorActionState(carStatus: CarStatus): ActionState.FailureActionState {
        return when {
            !carStatus.isAtHomeZone -> {
                ActionState.FailureActionState.HomeZoneError
            }

            !carStatus.isIgnitionOff -> {
                ActionState.FailureActionState.IgnitionOnError
            }

            !carStatus.isKeyInVehicle -> {
                ActionState.FailureActionState.KeyNotInVehicleError
            }

            else -> {
                ActionState.FailureActionState.Error(carStatus.toString())
            }
        }
    }

    /**
     * This uses the same check order as getErrorActionState, so the RideEndErrorType recorded on
     * the tracker matches the failure state emitted to the flow.
     */
    private fun handleEndPrevented(carStatus: CarStatus): EndStatus.EndFailure {
        logHelper.d(TAG, "car status: $carStatus")
        return when {
            !carStatus.isAtHomeZone -> {
                EndStatus.EndFailure(
                    VehicleActionResult.Failure.RideEndFailure(
                        RideEndErrorType.RIDE_END_HOMEZONE_ERROR,
                        carStatus.toString(),
                    ),
                )
            }

            !carStatus.isIgnitionOff -> {
                EndStatus.EndFailure(
                    VehicleActionResult.Failure.RideEndFailure(
                        RideEndErrorType.RIDE_END_IGNITION_ON_ERROR,
                        carStatus.toString(),
                    ),
                )
            }

            !carStatus.isKeyInVehicle -> {
                EndStatus.EndFailure(
                    VehicleActionResult.Failure.RideEndFailure(
                        RideEndErrorType.RIDE_END_KEY_NOT_IN_VEHICLE_ERROR,
                        carStatus.toString(),
                    ),
                )
            }

            else -> {
                EndStatus.EndFailure(
                    VehicleActionResult.Failure.RideEndFailure(
                        RideEndErrorType.RIDE_END_GENERIC_ERROR,
                        carStatus.toString(),
                    ),
                )
            }
        }
    }

    /**
     * When called from checkStatus, the doors are already known to be closed, so this path gives
     * the unknown-status reason.
     */
    private fun lockFailureReason(carStatus: CarStatus): String {
        logHelper.d(TAG, "car status: $carStatus")
        return when {
            !carStatus.areDoorsClosed() -> {
                BleActionStatus.RESPONSE_ERR_OPEN_DOOR.reason
            }

            else -> {
                BleActionStatus.UNKNOWN_STATUS.reason
            }
        }
    }

    private suspend fun lockPrevented(
        carStatus: CarStatus,
        vehicleInteractionTracker: VehicleInteractionTracker,
        flow: FlowCollector<ActionState>
    ) {
        val lockStatus = lockFailureReason(carStatus)
        vehicleInteractionTracker.setBleLockFailDueToStatus(lockStatus)
        vehicleInteractionTracker.done()
        flow.emit(getErrorActionState(carStatus))
    }

    suspend fun checkStatus(
        flow: FlowCollector<ActionState>,
        vehicleInteractionTracker: VehicleInteractionTracker,
        checkReason: StatusCheckReason
    ): StatusCheckResponse {
        logHelper.d(TAG, "Trying BLE getStatus")

        // Give up on the status check after 20 seconds and treat it as a failed connection.
        val status = withTimeoutOrNull(20000) {
            connectAndGetStatus()
        } ?: BleStateResponse.CONNECTION_FAILED

        // The door and ignition checks apply to both check reasons and return before the tracker
        // or the flow is touched. The caller must handle those two responses itself.
        if (status is CarStatus) {
            if (!status.areDoorsClosed()) {
                return StatusCheckResponse.DOORS_CHECK_REQUIRED
            }
            if (!status.isIgnitionOff) {
                return StatusCheckResponse.IGNITION_ON
            }
            // The else-if means an end check never looks at lockCanProceed, and a lock check never
            // looks at endCanProceed.
            if (checkReason == StatusCheckReason.FOR_END && !status.endCanProceed) {
                endPrevented(status, vehicleInteractionTracker, flow)
                return StatusCheckResponse.CANNOT_CONTINUE
            } else if (checkReason == StatusCheckReason.FOR_LOCK && !status.lockCanProceed) {
                lockPrevented(status, vehicleInteractionTracker, flow)
                return StatusCheckResponse.CANNOT_CONTINUE
            }
        }
        return StatusCheckResponse.CAN_CONTINUE
    }
}
