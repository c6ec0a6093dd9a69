/*
 * Ends a trip by trying BLE first and falling back to the cellular repository, streaming each
 * outcome as ActionState values into the caller's collector. doAction picks the path from BLE
 * usability. The BLE path reads the car status, then locks, then ends, and each step calls
 * coConnect first and runs under a 5 s timeout through connectAndRun. A timeout, a null reply or a
 * generic BLE error at any step drops to endFloatingCellular, while packet-missing,
 * signature-failed and no-valid-reservation statuses hand off to resyncHelper instead. Most
 * blockers the car reports, such as open doors or ignition on, are emitted as specific error
 * states with no cellular attempt.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

import com.dranoza.dranoza.api.providers.RoundTripRideEndErrorType
import com.dranoza.dranoza.api.repositories.CellularVehicleActionsRepository
import com.dranoza.dranoza.ble.BleRide
import com.dranoza.dranoza.ble.CarStatus
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.ble.helpers.BleUsability
import com.dranoza.dranoza.ble.protocol.BleActionStatus
import com.dranoza.dranoza.ble.protocol.BleStateResponse
import com.dranoza.dranoza.helpers.LogHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.Tracker
import javax.inject.Inject
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

private val TAG = EndFloatingInteractor::class.java.simpleName

/** Ends a floating trip over BLE when it is usable, otherwise over cellular */
class EndFloatingInteractor @Inject constructor(
    val bleHelper: BleHelper,
    private val bleRide: BleRide,
    private val cellularVehicleActionsRepository: CellularVehicleActionsRepository,
    private val tracker: Tracker,
    private val resyncHelper: ResyncHelper,
    val logHelper: LogHelper
) : VehicleInteraction {

    /**
     * Builds a cold flow and collects it straight into the caller's collector, so every state
     * emitted below reaches the caller in order within this same coroutine.
     */
    override suspend fun doAction(collector: FlowCollector<ActionState>, trip: Trip) {
        flow<ActionState> {
            // Only BleUsability.READY takes the BLE path; any other usability value goes straight
            // to the cellular end.
            if (bleHelper.findBleUsability(trip) == BleUsability.READY) {
                endFloatingBle(this, trip)
            } else {
                endFloatingCellular(this, trip)
            }
        }.collect(collector)
    }

    private suspend fun endFloatingBle(collector: FlowCollector<ActionState>, trip: Trip) {
        // The 5 s timeout covers both the connect and the status read; on expiry carStatus is
        // null, so the else branch below ends the trip over cellular.
        val carStatus = withTimeoutOrNull(5000L) {
            connectAndRun { bleRide.coStatus() }
        }

        logHelper.d(TAG, "Car status: $carStatus")

        // Anything other than a CarStatus here is either null or the connect reply that
        // connectAndRun returns when connecting did not succeed.
        when (carStatus) {
            is CarStatus -> {
                // When lockAndEndCanProceed is false the checks run in this order and only the
                // first failing one is emitted; for example, a car outside the home zone with its
                // doors open yields HomeZoneError, not OpenDoorError.
                if (carStatus.lockAndEndCanProceed) {
                    lockAndEndBle(collector, trip)
                } else if (!carStatus.isAtHomeZone()) {
                    collector.emit(ActionState.HomeZoneError)
                } else if (!carStatus.isIgnitionOff()) {
                    collector.emit(ActionState.IgnitionOnError)
                } else if (!carStatus.areDoorsClosed()) {
                    collector.emit(ActionState.OpenDoorError)
                } else if (!carStatus.isKeyInVehicle()) {
                    collector.emit(ActionState.KeyNotInVehicleError)
                } else {
                    // Proceeding was refused even though every individual check passed, so a
                    // generic Error is emitted.
                    collector.emit(ActionState.Error())
                }
            }
            else -> {
                // These three statuses, whether from the connect or the status reply, pass the
                // trip and collector to resyncHelper and return with no cellular attempt. A null
                // carStatus gives a null status, falls through and ends over cellular.
                when (carStatus?.status) {
                    BleActionStatus.RESPONSE_ERR_PKT_MISSING,
                    BleActionStatus.RESPONSE_ERR_SIGNATURE_FAILED,
                    BleActionStatus.RESPONSE_NO_VALID_RESERVATION -> {
                        resyncHelper.resync(trip, collector)
                        return
                    }
                    else -> {}
                }

                endFloatingCellular(collector, trip)
            }
        }
    }

    /**
     * Locks over BLE and continues to endBle only on RESPONSE_OK. The lock reply is tracked only
     * when a status came back.
     */
    private suspend fun lockAndEndBle(collector: FlowCollector<ActionState>, trip: Trip) {
        val lockState = withTimeoutOrNull(5000L) {
            connectAndRun { bleRide.coLock() }
        }?.status

        // A null lockState, from a timeout or no reply, skips both tracking and the when and lands
        // on the cellular end below.
        lockState?.let {
            tracker.track(
                Tracker.TrackableAction.BLE_LOCK_EVENT,
                it.eventAttribute
            )

            when (it) {
                BleActionStatus.RESPONSE_OK -> {
                    logHelper.d(TAG, "lockBle success")
                    endBle(collector, trip)
                    return
                }
                BleActionStatus.RESPONSE_ERR_PKT_MISSING,
                BleActionStatus.RESPONSE_ERR_SIGNATURE_FAILED,
                BleActionStatus.RESPONSE_NO_VALID_RESERVATION -> {
                    resyncHelper.resync(trip, collector)
                    return
                }
                // Generic BLE failures leave the when, as does any status not listed (such as
                // RESPONSE_ERR_ZONE or RESPONSE_ERR_UNLOCKED), and fall through to the cellular
                // end.
                BleActionStatus.RESPONSE_ERROR,
                BleActionStatus.UNKNOWN_STATUS,
                BleActionStatus.RESPONSE_CONNECTION_FAILED,
                BleActionStatus.RESPONSE_TIMED_OUT -> {}
                BleActionStatus.RESPONSE_ERR_OPEN_DOOR -> {
                    collector.emit(ActionState.OpenDoorError)
                    return
                }
                BleActionStatus.RESPONSE_ERR_IGNITION_ON -> {
                    collector.emit(ActionState.IgnitionOnError)
                    return
                }
                BleActionStatus.RESPONSE_ERR_TRAKA -> {
                    collector.emit(ActionState.KeyNotInVehicleError)
                    return
                }
                else -> {}
            }
        }

        endFloatingCellular(collector, trip)
    }

    /**
     * Runs only after a successful BLE lock. A null status, from a timeout or no reply, falls back
     * to the cellular end.
     */
    private suspend fun endBle(collector: FlowCollector<ActionState>, trip: Trip) {
        val endState = withTimeoutOrNull(5000L) {
            connectAndRun { bleRide.coEnd() }
        }
        val endStatus = endState?.status

        if (endStatus == null) {
            endFloatingCellular(collector, trip)
            return
        }

        tracker.track(
            Tracker.TrackableAction.BLE_END_EVENT,
            endStatus.eventAttribute
        )

        when (endStatus) {
            BleActionStatus.RESPONSE_OK -> {
                logHelper.d(TAG, "endBle success")
                // The server is also told through the cellular end; its result is not checked
                // before BleSuccess is emitted.
                cellularVehicleActionsRepository.end(trip)
                collector.emit(ActionState.BleSuccess)
            }
            BleActionStatus.RESPONSE_ERR_PKT_MISSING,
            BleActionStatus.RESPONSE_ERR_SIGNATURE_FAILED,
            BleActionStatus.RESPONSE_NO_VALID_RESERVATION -> {
                resyncHelper.resync(trip, collector)
            }
            BleActionStatus.RESPONSE_ERROR,
            BleActionStatus.UNKNOWN_STATUS,
            BleActionStatus.RESPONSE_CONNECTION_FAILED,
            BleActionStatus.RESPONSE_TIMED_OUT -> {
                endFloatingCellular(collector, trip)
            }
            BleActionStatus.RESPONSE_ERR_OPEN_DOOR -> collector.emit(ActionState.OpenDoorError)
            BleActionStatus.RESPONSE_ERR_IGNITION_ON -> collector.emit(ActionState.IgnitionOnError)
            // Unlike the lock step, which sends the unlocked and zone statuses to cellular, this
            // step maps them to their own error states.
            BleActionStatus.RESPONSE_ERR_UNLOCKED -> collector.emit(ActionState.NotLockedError)
            BleActionStatus.RESPONSE_ERR_ZONE -> collector.emit(ActionState.HomeZoneError)
            BleActionStatus.RESPONSE_ERR_TRAKA -> collector.emit(ActionState.KeyNotInVehicleError)
            else -> {}
        }
    }

    /**
     * Cellular end, the fallback from every BLE step. It maps the repository result to exactly one
     * ActionState, and any unlisted result becomes a generic Error.
     */
    private suspend fun endFloatingCellular(collector: FlowCollector<ActionState>, trip: Trip) {
        when (val result = cellularVehicleActionsRepository.end(trip)) {
            is VehicleActionResult.Failure.NoActiveReservationError -> {
                collector.emit(ActionState.NoActiveReservation)
            }
            is VehicleActionResult.Failure.AccountSuspended -> {
                collector.emit(ActionState.AccountSuspended)
            }
            is VehicleActionResult.Success.ActionSuccess -> {
                collector.emit(ActionState.CellularSuccess)
                // Runs only after emit returns, that is, after the collector has handled
                // CellularSuccess.
                bleRide.onRideEnd() // let BLE know the ride has ended
            }
            is VehicleActionResult.Failure.RideEndFailure -> emitError(result, collector)
            else -> collector.emit(ActionState.Error())
        }
    }

    private suspend fun emitError(
        failure: VehicleActionResult.Failure.RideEndFailure,
        collector: FlowCollector<ActionState>
    ) {
        // This when has no else, so it must list every RoundTripRideEndErrorType, and a new entry
        // will not compile until it is mapped here. Both not-in-progress and already-ended map to
        // NoActiveReservation.
        val state = when (failure.errorType) {
            RoundTripRideEndErrorType.RIDE_END_KEY_NOT_IN_VEHICLE_ERROR -> ActionState.KeyNotInVehicleError
            RoundTripRideEndErrorType.RIDE_END_HOMEZONE_ERROR -> ActionState.HomeZoneError
            RoundTripRideEndErrorType.RIDE_END_OPEN_DOOR_ERROR -> ActionState.OpenDoorError
            RoundTripRideEndErrorType.RIDE_END_IGNITION_ON_ERROR -> ActionState.IgnitionOnError
            RoundTripRideEndErrorType.RIDE_END_GENERIC_ERROR -> ActionState.Error()
            RoundTripRideEndErrorType.RIDE_END_API_ERROR -> ActionState.Error()
            RoundTripRideEndErrorType.RIDE_END_NOT_IN_PROGRESS -> ActionState.NoActiveReservation
            RoundTripRideEndErrorType.RIDE_ALREADY_ENDED -> ActionState.NoActiveReservation
        }
        collector.emit(state)
    }

    // perform an action over the ble connection after connecting
    private suspend fun connectAndRun(
        function: suspend () -> BleStateResponse?
    ): BleStateResponse? {
        // A null connect reply, or any status other than RESPONSE_OK, skips function and returns
        // the connect reply itself. Callers then read the connection status as if it were the
        // action's own.
        val connecting = bleRide.coConnect()
        return if (connecting?.status == BleActionStatus.RESPONSE_OK) {
            function()
        } else {
            connecting
        }
    }
}
