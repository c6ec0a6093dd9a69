/*
 * Unlocks a vehicle for a trip by trying BLE when the helper reports it ready, and falling back to
 * a cellular repository call when BLE is not usable or returns certain errors. doAction and
 * doFirstUnlock each wrap the work in a flow and emit ActionState values into the caller's
 * collector. The instance keeps two pieces of state between calls: the last BLE failure status and
 * the current interaction tracker. A first unlock retried with bleAlreadyTried reuses both, so it
 * goes straight to cellular and reports to the same tracker. A BLE unlock that reports or requests
 * a ride start also enqueues a start-without-unlock worker, and first unlocks record the trip once
 * a success or ride-started state passes through.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import com.dranoza.dranoza.api.repositories.CellularVehicleActionsRepository
import com.dranoza.dranoza.ble.BleRide
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.ble.helpers.BleUsability
import com.dranoza.dranoza.ble.protocol.BleActionStatus
import com.dranoza.dranoza.ble.protocol.BleStateResponse
import com.dranoza.dranoza.helpers.LogHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.WorkManagerHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.drive.VehicleAction
import com.dranoza.dranoza.ui.drive.requiresRoundTripProximityCheck
import javax.inject.Inject
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/**
 * Tag for the debug log line written in unlockBle.
 */
private val TAG: String = UnlockInteractor::class.java.simpleName

/**
 * Interactor to be used for unlock/first unlocks
 * This class is responsible for
 * - Deciding whether to use BLE or cellular
 * - Making the repository calls
 */
class UnlockInteractor @Inject constructor(
    val statusHelper: StatusHelper,
    val tracker: Tracker,
    val logHelper: LogHelper,
    private val bleRide: BleRide,
    internal val bleHelper: BleHelper,
    private val cellularVehicleActionsRepository: CellularVehicleActionsRepository,
    val featureSwitch: FeatureSwitch,
    val savedReservationHelper: SavedReservationHelper,
    private val timeHelper: TimeHelper,
    private val vehicleInteractionTrackerFactory: VehicleInteractionTrackerFactory,
    private val workManagerHelper: WorkManagerHelper,
) : VehicleInteraction {
    /**
     * Set by unlockCellular to whatever BLE failure led to the cellular attempt. It is cleared to
     * null on BLE success and on the door, ignition, sync, zone and TRAKA results. runFirstUnlock
     * reads it to decide whether a bleAlreadyTried retry can skip BLE.
     */
    private var bleFailedStatus: BleFailedStatus? = null
    /**
     * Replaced at the start of each unlock run and null before the first one, which is why every
     * use is a safe call.
     */
    private var interactionTracker: VehicleInteractionTracker? = null

    /**
     * Built once on first use and reused for every start-worker request made by notifyStart.
     */
    private val startWorkerBuilder: OneTimeWorkRequest.Builder by lazy {
        OneTimeWorkRequest.Builder(StartWithoutUnlockWorker::class.java)
    }

    /**
     * Worker input holds only the trip's reservation id under TRIP_ID_KEY.
     */
    private fun getDataForWorker(trip: Trip) = Data.Builder().apply {
        putString("TRIP_ID_KEY", trip.reservationId)
    }.build()

    /**
     * Always enqueues the start worker, but emits RideStarted only when include is true. unlockBle
     * passes true when BLE itself reported the ride as started, and false when it only sent the
     * start flag.
     */
    private suspend fun FlowCollector<ActionState>.notifyStart(trip: Trip, include: Boolean) {
        // This worker name is the same text as START_WORKER_NAME at the end of the file, so the
        // two literals have to be kept equal.
        workManagerHelper.doWork("START_WITHOUT_UNLOCK_WORKER", startWorkerBuilder, getDataForWorker(trip))
        if (include) {
            emit(ActionState.SuccessActionState.RideStarted)
        }
    }

    /**
     * Unlock is sent only after a successful connect. Otherwise the connect response is returned
     * unchanged, so its status, for example connection failed, decides the fallback in unlockBle.
     */
    private suspend fun connectAndUnlockBle(includeStartFlag: Boolean): BleStateResponse {
        val connectionResponse = bleRide.connect()
        return if (connectionResponse == BleStateResponse.OK) {
            bleRide.unlock(includeStartFlag)
        } else {
            connectionResponse
        }
    }

    /**
     * If the car is already unlocked, then BLE unlock will respond with an ERR_UNLOCKED error
     * So mark connection as successful, even though the response of BLE unlock is an error
     */
    internal suspend fun FlowCollector<ActionState>.unlockBle(
        trip: Trip,
        includeStartFlag: Boolean,
        rangeCheckNeeded: Boolean
    ) {
        // Gives BLE 20000 ms once the reservation sync has been sent, and 30000 ms before that.
        val timeoutDuration = if (savedReservationHelper.hasReservationSyncBeenSent(trip)) {
            PostSyncTimeoutDuration
        } else {
            PreSyncTimeoutDuration
        }

        // withTimeoutOrNull cancels connect and unlock together. Its null result becomes
        // TIMED_OUT, which is routed to cellular as a connection failure.
        val bleResponse = withTimeoutOrNull(timeoutDuration) {
            connectAndUnlockBle(includeStartFlag)
        } ?: BleStateResponse.TIMED_OUT

        // The raw BLE result is recorded before branching, so it is tracked even when a cellular
        // attempt follows.
        interactionTracker?.setBleResult(bleResponse)

        logHelper.d(TAG, "unlockBle status: ${bleResponse.status}")

        when (bleResponse.status) {
            BleActionStatus.RESPONSE_OK,
            BleActionStatus.RESPONSE_ERR_UNLOCKED -> {
                // Clearing the failure means a later bleAlreadyTried retry finds null and runs a
                // fresh BLE check instead of reusing a stale failure.
                bleFailedStatus = null
                if (bleResponse.bleIndicatesRideWasStarted()) {
                    notifyStart(trip, true)
                } else if (includeStartFlag) {
                    // If the request was sent with the start flag, then do a start anyway, in case BLE did
                    // not detect the ride as started
                    notifyStart(trip, false)
                }
                // BleSuccess comes after any RideStarted from notifyStart, so collectors see
                // RideStarted first.
                emit(ActionState.SuccessActionState.BleSuccess)
                interactionTracker?.done()
            }
            // Before the trip's start time, the flow emits PreviousRideInProgress and does not
            // finish the tracker. After it, the cellular fallback is tagged
            // BLE_REPORTED_PREV_RIDE_IN_PROGRESS.
            BleActionStatus.RESPONSE_ERR_PREV_IN_PROGRESS -> {
                // Once the trip has started, do an unlock via cellular to handle the 'abutting' case
                if (timeHelper.isTripPastStartTime(trip)) {
                    unlockCellular(
                        trip = trip,
                        firstUnlock = includeStartFlag,
                        bleFailedStatus = BleFailedStatus.BLE_REPORTED_PREV_RIDE_IN_PROGRESS,
                        rangeCheckNeeded = rangeCheckNeeded
                    )
                } else {
                    emit(ActionState.PreviousRideInProgress)
                }
            }
            // No cellular fallback here: the flow ends with NoActiveReservation.
            BleActionStatus.RESPONSE_NO_VALID_RESERVATION -> {
                emit(ActionState.FailureActionState.NoActiveReservation)
                interactionTracker?.done()
            }
            // These protocol and unknown errors all fall back to cellular tagged BLE_FAILED, which
            // makes connectionFailedParameter false there.
            BleActionStatus.RESPONSE_ERR_SIGNATURE_FAILED,
            BleActionStatus.RESPONSE_ERR_PKT_MISSING,
            BleActionStatus.RESPONSE_ERROR,
            BleActionStatus.RESPONSE_NO_SUCH_CHARACTERISTIC,
            BleActionStatus.UNKNOWN_STATUS -> {
                unlockCellular(trip, includeStartFlag, BleFailedStatus.BLE_FAILED, rangeCheckNeeded)
            }
            BleActionStatus.RESPONSE_CONNECTION_FAILED -> {
                unlockCellular(
                    trip = trip,
                    firstUnlock = includeStartFlag,
                    bleFailedStatus = BleFailedStatus.BLE_CONNECTION_FAILED,
                    rangeCheckNeeded = rangeCheckNeeded
                )
            }
            // A timeout is tagged the same as a failed connection, so offline and no-connection
            // states receive true.
            BleActionStatus.RESPONSE_TIMED_OUT -> {
                unlockCellular(
                    trip = trip,
                    firstUnlock = includeStartFlag,
                    bleFailedStatus = BleFailedStatus.BLE_CONNECTION_FAILED,
                    rangeCheckNeeded = rangeCheckNeeded
                )
            }
            // Clears the failure and finishes the tracker without emitting any ActionState, so the
            // collector sees the flow end with no result.
            BleActionStatus.RESPONSE_ERR_OPEN_DOOR,
            BleActionStatus.RESPONSE_ERR_IGNITION_ON -> {
                bleFailedStatus = null
                interactionTracker?.done()
            }
            // Same handling as the door and ignition branch: no emission and no cellular attempt.
            BleActionStatus.RESPONSE_ERR_LAST_SYNC_MORE_RECENT,
            BleActionStatus.RESPONSE_ERR_ZONE,
            BleActionStatus.RESPONSE_ERR_TRAKA -> {
                bleFailedStatus = null
                interactionTracker?.done()
            }
            // Falls back to cellular tagged BLE_CAR_NOT_FOUND, so connectionFailedParameter is
            // false for offline and no-connection states.
            BleActionStatus.RESPONSE_CAR_NOT_FOUND -> {
                unlockCellular(
                    trip = trip,
                    firstUnlock = includeStartFlag,
                    bleFailedStatus = BleFailedStatus.BLE_CAR_NOT_FOUND,
                    rangeCheckNeeded = rangeCheckNeeded
                )
            }
        }
    }

    // Cellular unlock, first do a range check if first unlock
    internal suspend fun FlowCollector<ActionState>.unlockCellular(
        trip: Trip,
        firstUnlock: Boolean,
        bleFailedStatus: BleFailedStatus = BleFailedStatus.BLE_NOT_ATTEMPTED,
        rangeCheckNeeded: Boolean
    ) {
        // Have to set this results BEFORE rangeCheckNeeded check so that if the user tries to
        // unlock again, the connection failed parameter to a successful unlock can be passed correctly
        this@UnlockInteractor.bleFailedStatus = bleFailedStatus

        // If it is a first unlock of a round trip and a range check is needed
        if (firstUnlock && rangeCheckNeeded && trip.requiresRoundTripProximityCheck(featureSwitch)) {
            // Returns before any cellular call. The status stored above lets the caller retry
            // through doFirstUnlock with bleAlreadyTried, and that retry passes rangeCheckNeeded
            // false so the check is not repeated.
            emit(ActionState.RangeCheckRequired)
            return
        }

        // Whether BLE failed to connect, passed on to the offline/no connection states
        val connectionFailedParameter = bleFailedStatus == BleFailedStatus.BLE_CONNECTION_FAILED
        // The BLE failure's status text goes with the request. It is BLE_NOT_ATTEMPTED when BLE
        // was skipped.
        val cellularResult = cellularVehicleActionsRepository.unlock(
            trip = trip,
            firstUnlock = firstUnlock,
            bleStatusText = bleFailedStatus.status
        )

        // Recorded on the same tracker as any earlier BLE result in this run.
        interactionTracker?.setCellularResult(cellularResult)

        // Order matters: the specific Failure subtypes must come before the generic Failure
        // branch. RideStarted and FloatingStartSuccess are listed after it, and any other result
        // falls to else.
        when (cellularResult) {
            is VehicleActionResult.Failure.AbuttingUsage -> {
                emit(ActionState.PreviousRideInProgress)
            }
            is VehicleActionResult.Failure.NoActiveReservationError -> {
                emit(ActionState.FailureActionState.NoActiveReservation)
            }
            VehicleActionResult.Failure.AccountSuspended -> {
                emit(ActionState.FailureActionState.AccountSuspended)
            }
            is VehicleActionResult.Success.ActionSuccess -> emit(ActionState.SuccessActionState.CellularSuccess)
            is VehicleActionResult.Failure.NetworkFailure -> {
                emit(ActionState.FailureActionState.HandsetNoConnection(connectionFailedParameter))
            }
            is VehicleActionResult.Failure.VehicleOffline -> {
                emit(ActionState.FailureActionState.VehicleOffline(connectionFailedParameter))
            }
            is VehicleActionResult.Failure -> {
                // Covers every Failure subtype not matched above, passing its message into Error.
                emit(ActionState.FailureActionState.Error(cellularResult.message))
            }
            VehicleActionResult.Success.RideStarted,
            is VehicleActionResult.Success.FloatingStartSuccess -> {
                emit(ActionState.SuccessActionState.RideStarted)
            }
            else -> emit(ActionState.FailureActionState.Error())
        }
    }

    /**
     * Plain unlock entry point, with no start flag and no range check.
     */
    override suspend fun doAction(
        flowCollector: FlowCollector<ActionState>,
        trip: Trip,
        checkStatus: Boolean,
        doorsChecked: Boolean
    ) = flowCollector.runUnlock(trip, checkStatus, doorsChecked)

    private suspend fun FlowCollector<ActionState>.runUnlock(
        trip: Trip,
        checkStatus: Boolean,
        doorsChecked: Boolean
    ) {
        // Each plain unlock gets a new tracker, replacing one left from an earlier run.
        interactionTracker = vehicleInteractionTrackerFactory.makeVehicleInteractionTracker(
            trackableAction = Tracker.TrackableAction.UNLOCK2_ACTION,
            vehicleAction = VehicleAction.UNLOCK,
            trip = trip
        )
        // Because the work is inside flow {}, the BLE usability check runs only when this inner
        // flow is collected, which emitAll does immediately.
        emitAll(
            flow {
                when (val usability = bleHelper.findBleUsability(trip)) {
                    BleUsability.READY -> {
                        unlockBle(
                            trip = trip,
                            includeStartFlag = false,
                            rangeCheckNeeded = false,
                        )
                    }
                    else -> {
                        // Records why BLE was skipped before the cellular attempt.
                        interactionTracker?.setBleNotTried(usability)

                        unlockCellular(
                            trip = trip,
                            firstUnlock = false,
                            rangeCheckNeeded = false,
                        )
                    }
                }
            }
        )
    }

    /**
     * First-unlock entry point. Call it with bleAlreadyTried true only after an earlier first
     * unlock stored a BLE failure, for example after RangeCheckRequired.
     */
    suspend fun doFirstUnlock(
        flowCollector: FlowCollector<ActionState>,
        trip: Trip,
        rangeCheckedNeeded: Boolean,
        bleAlreadyTried: Boolean = false,
    ) = flowCollector.runFirstUnlock(trip, rangeCheckedNeeded, bleAlreadyTried)

    private suspend fun FlowCollector<ActionState>.runFirstUnlock(
        trip: Trip,
        rangeCheckedNeeded: Boolean,
        bleAlreadyTried: Boolean = false, // There are now certain cases where we only want to do a cellular unlock after we have seen that BLE failed
    ) {
        // Only set the interactionTracker if we're not just doing a cellular unlock after a first unlock fail,
        // or if there is no interactionTracker yet
        if (!bleAlreadyTried || interactionTracker == null) {
            // On a bleAlreadyTried retry the existing tracker is kept, so the earlier BLE result
            // and the new cellular result land on one tracker.
            interactionTracker = vehicleInteractionTrackerFactory.makeVehicleInteractionTracker(
                trackableAction = Tracker.TrackableAction.FIRST_UNLOCK2_ACTION,
                vehicleAction = VehicleAction.FIRST_UNLOCK,
                trip = trip
            )
        }
        emitAll(
            flow {
                // The stored failure is reused only if it is non-null. If an earlier BLE result
                // cleared it, the retry falls through to a fresh usability check.
                if (bleAlreadyTried && bleFailedStatus != null) {
                    // Reuse the cached status of the BLE failure for the cellular unlock
                    unlockCellular(
                        trip = trip,
                        firstUnlock = true,
                        bleFailedStatus = bleFailedStatus!!,
                        rangeCheckNeeded = false, // Range check has already been called with previous BLE result
                    )
                } else {
                    when (val usability = bleHelper.findBleUsability(trip)) {
                        BleUsability.READY -> {
                            unlockBle(
                                trip = trip,
                                includeStartFlag = true,
                                rangeCheckNeeded = rangeCheckedNeeded,
                            )
                        }
                        else -> {
                            interactionTracker?.setBleNotTried(usability)
                            unlockCellular(
                                trip = trip,
                                firstUnlock = true,
                                rangeCheckNeeded = rangeCheckedNeeded,
                            )
                        }
                    }
                }
            }.onEach {
                // Records the trip as first-unlocked from the emitted states. RideStarted always
                // saves. BleSuccess and CellularSuccess save only when hasFirstUnlockTrip is
                // false, so the BleSuccess that follows RideStarted in one run need not save
                // again.
                when (it) {
                    ActionState.SuccessActionState.RideStarted -> {
                        savedReservationHelper.saveFirstUnlockTrip(trip)
                    }
                    ActionState.SuccessActionState.BleSuccess,
                    ActionState.SuccessActionState.CellularSuccess -> {
                        if (!savedReservationHelper.hasFirstUnlockTrip(trip)) {
                            savedReservationHelper.saveFirstUnlockTrip(trip)
                        }
                    }
                    else -> { }
                }
            }
        )
    }

    companion object {
        /**
         * BLE timeout in milliseconds before the reservation sync has been sent.
         */
        const val PreSyncTimeoutDuration = 30000L
        /**
         * 30000 minus 10000 gives a 20000 ms timeout after the sync.
         */
        const val PostSyncTimeoutDuration = PreSyncTimeoutDuration - 10000L
    }
}

/**
 * Unique name for the start-without-unlock work.
 */
const val START_WORKER_NAME = "START_WITHOUT_UNLOCK_WORKER"
