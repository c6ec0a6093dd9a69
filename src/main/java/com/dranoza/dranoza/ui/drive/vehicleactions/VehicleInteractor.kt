/*
 * Runs vehicle actions such as sync, lock, unlock, honk, ride end, floating start and connect as a
 * cold Flow of ActionState, handing each one to its own interactor after a BLE usability check.
 * Two atomic flags hold the shared state: one lets only one non-connect operation run at a time,
 * the other marks a background connect. A connect gives up the operation lock at once, and any
 * later action stops that connect first. The lock is released when an emitted state reports
 * operationEnded, when the flow throws, or through actionCancelledAtDoorsCheck. A top-level
 * extension maps a VehicleActionResult to an ActionState and emits it into a collector.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.ble.helpers.BleUsability
import com.dranoza.dranoza.helpers.LogHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.drive.VehicleAction
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import com.dranoza.dranoza.api.providers.RideEndErrorType
import kotlinx.coroutines.flow.FlowCollector

class VehicleInteractor @Inject constructor(
    val logHelper: LogHelper,
    val bleHelper: BleHelper,
    private val tracker: Tracker,
    val startFloatingInteractor: StartFloatingInteractor,
    val honkInteractor: HonkInteractor,
    val lockInteractor: LockInteractor,
    val unlockInteractor: UnlockInteractor,
    val syncInteractor: SyncInteractor,
    val endInteractor : EndInteractor,
    val connectInteractor: ConnectInteractor
) {
    //serialize operations so that user cannot double-click a button and then
    //have the operations overlap
    private val operationIsInProgress = AtomicBoolean(false)
    /**
     * Set when a CONNECT flow starts. Cleared when that connect emits a state with operationEnded,
     * or when another action stops the connect before running.
     */
    private val asyncConnectInProgress = AtomicBoolean(false)

    private fun getTripTypeTrackingAttribute(trip: Trip) =
        EventAttribute("Trip Type", trip.serviceType.trackableName)

    /**
     * Records only success or failure states; InProgress and prompt states are never tracked.
     * Nothing is tracked when the action has no trackingName. The failure reason is the state's
     * class simple name, so FailureActionState.HomeZoneError is recorded as "HomeZoneError".
     */
    private fun trackActionResult(vehicleAction: VehicleAction, actionState: ActionState, trip: Trip) {
        vehicleAction.trackingName?.let { actionName ->
            if (actionState is ActionState.SuccessActionState) {
                tracker.track(
                    actionName,
                    EventAttribute.Attribute.RESULT_SUCCESS,
                    getTripTypeTrackingAttribute(trip)
                )
            } else if (actionState is ActionState.FailureActionState) {
                tracker.track(
                    actionName,
                    EventAttribute.Attribute.RESULT_FAILURE,
                    getTripTypeTrackingAttribute(trip),
                    EventAttribute("Reason", actionState.javaClass.simpleName)
                )
            }
        }
    }

    /**
     * Gives back the operation lock that a door-check pass kept, then lets END or LOCK clean up
     * its own state; other actions need nothing more.
     */
    fun actionCancelledAtDoorsCheck(vehicleAction: VehicleAction) {
        operationIsInProgress.set(false)

        when (vehicleAction) {
            VehicleAction.END -> endInteractor.actionCancelledAtDoorsCheck()
            VehicleAction.LOCK -> lockInteractor.actionCancelledAtDoorsCheck()
            else -> {}
        }
    }

    suspend fun checkBleConnection(trip: Trip) {
        bleHelper.clearUnwantedConnection(trip)
    }

    suspend fun clearTrip() {
        bleHelper.clearRide()
    }

    //Perform a vehicle action, checking BLE usability first unless already tried
    fun doAction(
        trip: Trip,
        vehicleAction: VehicleAction,
        disallowBlePrompt: Boolean,
        rangeCheckNeeded: Boolean = false,
        checkStatus: Boolean = false,
        afterDoorCheck: Boolean = false, //set if this func is invoked after checking doors
        bleAlreadyTried: Boolean = false  //set if BLE was already tried before the prompt event
    ): Flow<ActionState> =
        flow {
            // The branches are tried in order, so a CONNECT made while another operation holds the
            // lock is rejected by the first branch like any other action.
            when {
                //if this isn't a result of doors check, make sure there isn't already a operation in progress
                !afterDoorCheck &&
                        operationIsInProgress.getAndSet(true) -> {
                    logHelper.d(TAG, "operation already in progress")

                    emit(ActionState.OtherOperationInProgress)

                    return@flow
                }
                // The first branch has just set the lock to true, so it is cleared again here; the
                // connect runs in the background without holding the lock.
                vehicleAction == VehicleAction.CONNECT -> {
                    asyncConnectInProgress.set(true)

                    //we don't want it blocking other operations
                    operationIsInProgress.set(false)
                }
                // Reached only by a non-CONNECT action; the ongoing connect is stopped and told
                // which action is taking over.
                asyncConnectInProgress.get() -> {
                    //abort an ongoing connect before running another action
                    connectInteractor.stopConnecting(vehicleAction)

                    asyncConnectInProgress.set(false)
                }
            }

            // Anything thrown below is caught only to release the lock and is then rethrown.
            try {
            //report that the action has started
            emit(ActionState.InProgress)

            //if not a result of BLE prompt being accepted, check BLE and prompt if relevant;
            //otherwise, just continue to the action
            if (!bleAlreadyTried) {
                // When BLE was already tried before a prompt, this check is skipped so the same
                // prompt is not shown twice.
                when (bleHelper.findBleUsability(trip)) {
                    BleUsability.LOCATION_SERVICES_REQUIRED -> {
                        emit(ActionState.PromptForLocation)

                        return@flow
                    }
                    // When prompts are disallowed, a TURNED_OFF result falls through and the
                    // action still runs.
                    BleUsability.TURNED_OFF -> {
                        if (!disallowBlePrompt) {
                            emit(ActionState.PromptForBle)

                            return@flow
                        }
                    }
                    // Both of these values let the action run with no prompt.
                    BleUsability.READY,
                    BleUsability.NOT_SUPPORTED_FOR_TRIP -> {}
                }
            }

            logHelper.d(TAG, "Running action $vehicleAction")

            //run the action without any more BLE checking
            when (vehicleAction) {
                // Each interactor gets this FlowCollector and emits its own states into the same
                // flow, so onEach below sees them. FIRST_UNLOCK is passed rangeCheckNeeded and
                // bleAlreadyTried instead of checkStatus and afterDoorCheck.
                VehicleAction.SYNC ->
                    syncInteractor.doAction(this, trip, checkStatus, afterDoorCheck)
                VehicleAction.START_FLOATING ->
                    startFloatingInteractor.doAction(this, trip, checkStatus, afterDoorCheck)
                VehicleAction.LOCK ->
                    lockInteractor.doAction(this, trip, checkStatus, afterDoorCheck)
                VehicleAction.FIRST_UNLOCK ->
                    unlockInteractor.doFirstUnlock(this, trip, rangeCheckNeeded, bleAlreadyTried)
                VehicleAction.UNLOCK ->
                    unlockInteractor.doAction(this, trip, checkStatus, afterDoorCheck)
                VehicleAction.HONK ->
                    honkInteractor.doAction(this, trip, checkStatus, afterDoorCheck)
                VehicleAction.END ->
                    endInteractor.doAction(this, trip, checkStatus, afterDoorCheck)
                VehicleAction.CONNECT ->
                    connectInteractor.doAction(this, trip, checkStatus, afterDoorCheck)
                else -> {}
            }
            } catch (e: Throwable) {
                //connect never holds the lock, so only other actions give it back here
                if (vehicleAction != VehicleAction.CONNECT) {
                    operationIsInProgress.set(false)
                }
                throw e
            }
        }.onEach { state ->
            //release the operation lock once the operation has ended
            if (state.operationEnded) {
                // A connect never holds the operation lock, so ending it clears only the connect
                // flag.
                if (vehicleAction == VehicleAction.CONNECT) {
                    asyncConnectInProgress.set(false)
                } else {
                    operationIsInProgress.set(false)
                }
            }

            // Runs for every emitted state; trackActionResult decides which ones are recorded.
            trackActionResult(vehicleAction, state, trip)
        }

}

const val BLE_TIMEOUT_MS = 20000L // 20 seconds
const val NO_SYNC_BLE_TIMEOUT_MS = 30000L // 30 seconds
private const val OPERATION_ALREADY_IN_PROGRESS = "operation already in progress"
private const val TAG = "VehicleInteractor"

/**
 * Maps this [VehicleActionResult] to the matching [ActionState] and emits it into [flowCollector].
 */
suspend fun VehicleActionResult.emitActionState(flowCollector: FlowCollector<ActionState>, bleFailedStatus: BleFailedStatus) {
    // For example, a NetworkFailure with BLE_CONNECTION_FAILED is emitted as
    // HandsetNoConnection(true).
    val isBleConnectionFailed = bleFailedStatus == BleFailedStatus.BLE_CONNECTION_FAILED
    // Order matters: each specific failure must be checked before the general Failure branch, or
    // it would be emitted as a plain Error(message).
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
            // Several error types share one state: both open-door types become OpenDoorError,
            // not-in-progress and already-ended become NoActiveReservation, and home-zone and
            // out-of-zone become HomeZoneError. An API error is shown as VehicleOffline and
            // carries the BLE failure flag.
            when (errorType) {
                RideEndErrorType.RIDE_END_KEY_NOT_IN_VEHICLE_ERROR -> flowCollector.emit(ActionState.FailureActionState.KeyNotInVehicleError)
                RideEndErrorType.RIDE_END_HOMEZONE_ERROR -> flowCollector.emit(ActionState.FailureActionState.HomeZoneError)
                RideEndErrorType.RIDE_END_OPEN_DOOR_ERROR -> flowCollector.emit(ActionState.FailureActionState.OpenDoorError)
                RideEndErrorType.RIDE_END_OPEN_DOOR_STATUS -> flowCollector.emit(ActionState.FailureActionState.OpenDoorError)
                RideEndErrorType.RIDE_END_IGNITION_ON_ERROR -> flowCollector.emit(ActionState.FailureActionState.IgnitionOnError)
                RideEndErrorType.RIDE_END_GENERIC_ERROR -> flowCollector.emit(ActionState.FailureActionState.Error(message))
                RideEndErrorType.RIDE_END_API_ERROR -> flowCollector.emit(ActionState.FailureActionState.VehicleOffline(isBleConnectionFailed))
                RideEndErrorType.RIDE_END_NOT_IN_PROGRESS -> flowCollector.emit(ActionState.FailureActionState.NoActiveReservation)
                RideEndErrorType.RIDE_ALREADY_ENDED -> flowCollector.emit(ActionState.FailureActionState.NoActiveReservation)
                RideEndErrorType.RIDE_END_OUT_OF_ZONE -> flowCollector.emit(ActionState.FailureActionState.HomeZoneError)
                RideEndErrorType.RIDE_END_UNLOCKED -> flowCollector.emit(ActionState.FailureActionState.NotLockedError)
            }
        } else {
            // Every other failure type is shown with its own message.
            flowCollector.emit(ActionState.FailureActionState.Error(message))
        }
    } else if (this is VehicleActionResult.Success.FloatingStartSuccess) {
        // Both FloatingStartSuccess and Success.RideStarted emit the same RideStarted state.
        flowCollector.emit(ActionState.SuccessActionState.RideStarted)
    } else if (this == VehicleActionResult.Success.RideStarted) {
        flowCollector.emit(ActionState.SuccessActionState.RideStarted)
    } else if (this == VehicleActionResult.Incomplete) {
        // Nothing to emit for an incomplete action
    } else {
        // Any result type not matched above fails loudly here and is never silently dropped.
        throw NoWhenBranchMatchedException()
    }
}
