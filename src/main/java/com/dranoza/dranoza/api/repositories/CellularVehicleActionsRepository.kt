/*
 * Sends cellular vehicle commands for a trip (unlock, honk, end, lock, floating start, BLE end
 * notice, start notification) through the bridge REST service, and turns each CallResult into a
 * VehicleActionResult for the UI. The tracked actions follow one order. They store an
 * elapsed-realtime start time, work out a BLE context string, and make the call. They then send a
 * timed tracker event carrying duration and trip details, and finally map the result. Each start
 * time lives in a field that the action's tracking call reads back, so the tracking step must run
 * after that action has set it. Request bodies come from makeApiRequestBody, which attaches the
 * current user's registration token and device id.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.bridge.ApiReservationStartResponse
import com.dranoza.dranoza.api.bridge.CellularVehicleActionsRequest
import com.dranoza.dranoza.api.bridge.SimpleRestResponse
import com.dranoza.dranoza.api.providers.RideEndErrorType
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.api.rest.code
import com.dranoza.dranoza.api.rest.message
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.ble.helpers.BleUsability
import com.dranoza.dranoza.helpers.LogHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleActionResult
import java.util.Locale
import javax.inject.Inject

/**
 * All collaborators are injected, and the instance keeps per-action mutable timing state between
 * the request and its tracking call.
 */
class CellularVehicleActionsRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val registrationCredentialsHelper: RegistrationCredentialsHelper,
    private val loggingHelper: LoggingHelper,
    private val resourceHelper: ResourceHelper,
    private val tracker: Tracker,
    private val timeHelper: TimeHelper,
    private val logHelper: LogHelper,
    private val bleHelper: BleHelper,
    private val featureSwitch: FeatureSwitch
) {

    /**
     * Set from getElapsedRealtime when an action begins and read by trackTimedEvent to compute
     * Duration; startFloatingTrip reuses cellularUnlockStartTime because it reports unlock events.
     */
    private var cellularUnlockStartTime: Long = 0
    private var cellularLockStartTime: Long = 0
    private var cellularEndStartTime: Long = 0
    private var cellularHonkStartTime: Long = 0

    /**
     * Holds the BLE context computed by the most recent unlock, honk, end, lock or floating start.
     */
    private var bleFailedStatus: String = ""

    /**
     * Maps a SimpleRestResponse call to a VehicleActionResult; a transport success still becomes
     * GenericFailure when the body is missing or not successful, using the server's response text
     * or the generic failure message.
     */
    private fun asVehicleActionResult(result: CallResult<SimpleRestResponse>) = when (result) {
        is CallResult.Success -> {
            // A null body counts as unsuccessful, so Success with data null goes to
            // GenericFailure.
            val isRequestSuccessful = result.data?.isSuccessful == true
            if (isRequestSuccessful) {
                VehicleActionResult.Success.ActionSuccess(false)
            } else {
                VehicleActionResult.Failure.GenericFailure(
                    result.data?.response ?: resourceHelper.genericFailureMessage,
                    result.code
                )
            }
        }
        is CallResult.NetworkError -> VehicleActionResult.Failure.NetworkFailure
        is CallResult.Failure -> {
            // Ended reservations are checked first and become NoActiveReservationError; every
            // other failure is classified by its lowercased code, so "Ride_Door_Ajar" becomes
            // "ride_door_ajar" and maps to RIDE_END_OPEN_DOOR_ERROR, while unknown or null codes
            // fall to GenericFailure.
            when {
                reservationIsOver(result) -> {
                    VehicleActionResult.Failure.NoActiveReservationError(failureReason(result), result.code)
                }
                else -> when (result.code?.lowercase(Locale.ROOT)) {
                    "user_zipcard" -> VehicleActionResult.Failure.VehicleOffline
                    "round_trip_end_not_in_progress" -> VehicleActionResult.Failure.RideEndFailure(
                        RideEndErrorType.RIDE_END_NOT_IN_PROGRESS,
                        failureReason(result)
                    )
                    "round_trip_already_ended" -> VehicleActionResult.Failure.RideEndFailure(
                        RideEndErrorType.RIDE_ALREADY_ENDED,
                        failureReason(result)
                    )
                    "ride_ignition_on" -> VehicleActionResult.Failure.RideEndFailure(
                        RideEndErrorType.RIDE_END_IGNITION_ON_ERROR,
                        failureReason(result)
                    )
                    "ride_door_ajar" -> VehicleActionResult.Failure.RideEndFailure(
                        RideEndErrorType.RIDE_END_OPEN_DOOR_ERROR,
                        failureReason(result)
                    )
                    "scheduling.cannot_end_ride_outside_hotspot",
                    "scheduling.cannot_end_ride_outside_hotspot_rt" ->
                        VehicleActionResult.Failure.RideEndFailure(
                            RideEndErrorType.RIDE_END_HOMEZONE_ERROR,
                            failureReason(result)
                        )
                    "abutting_usage" -> VehicleActionResult.Failure.AbuttingUsage
                    else -> VehicleActionResult.Failure.GenericFailure(failureReason(result), result.code)
                }
            }
        }
    }

    /**
     * Case-insensitive check for a completed or cancelled reservation; a null code gives null on
     * both sides' left and compares false.
     */
    private fun reservationIsOver(result: CallResult.Failure) =
        result.code.let {
            it?.lowercase(Locale.ROOT) == "reservation_completed"
                    || it?.lowercase(Locale.ROOT) == "reservation_cancelled"
        }

    /**
     * Prefers the server's reason; otherwise uses the localized cellular "something went wrong"
     * string, which differs from the generic message used for unsuccessful success bodies.
     */
    private fun failureReason(failure: CallResult.Failure): String =
        failure.reason ?: resourceHelper.getString(R.string.cellular_something_went_wrong_message)

    /**
     * When BLE is not READY for this trip, the usability's own status is reported and the caller's
     * text is ignored; only a READY state passes the caller's text through.
     */
    private fun getBleStatus(trip: Trip, bleFailedStatus: String): String =
        bleHelper.findBleUsability(trip)
            .run {
                if (this != BleUsability.READY) {
                    status
                } else {
                    bleFailedStatus
                }
            }

    /**
     * True only for CallResult.Success whose body reports isSuccessful; NetworkError, Failure and
     * a null body all give false.
     */
    private fun isSuccessful(result: CallResult<SimpleRestResponse>): Boolean {
        var isCellularSuccess = false
        if (result is CallResult.Success
            && result.data?.isSuccessful == true) {
            isCellularSuccess = true
        }
        return isCellularSuccess
    }

    /**
     * Success events use the overload without a result, so Reason and Code are sent as empty
     * strings; failures include the call's message and code.
     */
    private fun trackUnlock(
        result: CallResult<SimpleRestResponse>,
        trip: Trip,
        firstUnlock: Boolean,
        bleFailedStatus: String,
    ) {
        if (isSuccessful(result)) {
            logHelper.d(TAG, "onCellularUnlockSuccess($result)")
            trackTimedEvent(
                Tracker.TrackableAction.CELLULAR_UNLOCK_SUCCESS,
                cellularUnlockStartTime,
                trip,
                bleFailedStatus,
                firstUnlock
            )
        } else {
            logHelper.d(TAG, "onCellularUnlockFailure() - error: $result")
            trackTimedEvent(
                Tracker.TrackableAction.CELLULAR_UNLOCK_FAILED,
                cellularUnlockStartTime,
                result,
                trip,
                bleFailedStatus,
                firstUnlock
            )
        }
    }

    /**
     * Counts any CallResult.Success as success, even a body reporting failure, unlike
     * isSuccessful. Both branches reuse the unlock events with First Unlock true and pass no
     * result, so Reason and Code are always empty.
     */
    private fun trackStartFloating(
        result: CallResult<out ApiReservationStartResponse?>,
        trip: Trip,
        bleFailedStatus: String,
    ) {
        if (result is CallResult.Success) {
            logHelper.d(TAG, "Cellular Start Success($result)")
            trackTimedEvent(
                Tracker.TrackableAction.CELLULAR_UNLOCK_SUCCESS,
                cellularUnlockStartTime,
                trip,
                bleFailedStatus,
                true
            )
        } else {
            logHelper.d(TAG, "Cellular Start Failure() - error: $result")
            trackTimedEvent(
                Tracker.TrackableAction.CELLULAR_UNLOCK_FAILED,
                cellularUnlockStartTime,
                trip,
                bleFailedStatus,
                true
            )
        }
    }

    /**
     * Same split as trackUnlock: lock successes carry no Reason or Code, failures carry the
     * result's message and code.
     */
    private fun trackLock(
        result: CallResult<SimpleRestResponse>,
        trip: Trip,
        bleFailedStatus: String,
    ) {
        if (isSuccessful(result)) {
            logHelper.d(TAG, "onCellularLockSuccess($result)")
            trackTimedEvent(Tracker.TrackableAction.CELLULAR_LOCK_SUCCESS, cellularLockStartTime, trip, bleFailedStatus)
        } else {
            logHelper.d(TAG, "onCellularLockFailure() - error: $result")
            trackTimedEvent(Tracker.TrackableAction.CELLULAR_LOCK_FAILED, cellularLockStartTime, result, trip, bleFailedStatus)
        }
    }

    /**
     * Unlike the other tracks, the end success event also passes the result, so any message or
     * code on a successful response is reported.
     */
    private fun trackEnd(
        result: CallResult<SimpleRestResponse>,
        trip: Trip,
        bleFailedStatus: String,
    ) {
        if (isSuccessful(result)) {
            logHelper.d(TAG, "onCellularEndSuccess($result)")
            trackTimedEvent(Tracker.TrackableAction.CELLULAR_END_TRIP_SUCCESS, cellularEndStartTime, result, trip, bleFailedStatus)
        } else {
            logHelper.d(TAG, "onCellularEndFailure() - error: $result")
            trackTimedEvent(Tracker.TrackableAction.CELLULAR_END_TRIP_FAILED, cellularEndStartTime, result, trip, bleFailedStatus)
        }
    }

    /**
     * Honk successes carry no Reason or Code; failures carry the result's message and code.
     */
    private fun trackHonk(
        result: CallResult<SimpleRestResponse>,
        trip: Trip,
        bleFailedStatus: String,
    ) {
        if (isSuccessful(result)) {
            logHelper.d(TAG, "onCellularHonkSuccess($result)")
            trackTimedEvent(Tracker.TrackableAction.CELLULAR_HONK_SUCCESS, cellularHonkStartTime, trip, bleFailedStatus)
        } else {
            logHelper.d(TAG, "onCellularHonkFailure() - error: $result")
            trackTimedEvent(Tracker.TrackableAction.CELLULAR_HONK_FAILED, cellularHonkStartTime, result, trip, bleFailedStatus)
        }
    }

    /**
     * Builds the shared property map for every cellular tracking event. For example, a start of
     * 10000 and a current elapsed time of 10800 give Duration 800, and First Unlock is added only
     * for the two unlock actions.
     */
    private fun trackTimedEvent(
        action: Tracker.TrackableAction,
        actionStartTime: Long,
        result: CallResult<SimpleRestResponse>?,
        trip: Trip,
        bleFailedStatus: String,
        firstUnlock: Boolean = false,
    ) {
        // A null result or a null message or code becomes "", so Reason and Code are always
        // present as keys.
        val properties = hashMapOf(
            "Duration" to durationSince(actionStartTime),
            "Trip Type" to trip.serviceTypeName,
            "Reason" to (result?.message ?: ""),
            "Code" to (result?.code ?: ""),
            "Reservation ID" to trip.reservationId,
            "Vehicle ID" to trip.vehicle.id,
            "Ble Context" to bleFailedStatus
        )
        // "First Unlock" is only reported for unlock events
        if (action == Tracker.TrackableAction.CELLULAR_UNLOCK_SUCCESS
            || action == Tracker.TrackableAction.CELLULAR_UNLOCK_FAILED) {
            properties["First Unlock"] = firstUnlock
        }
        tracker.track(action, properties)
    }

    /**
     * Convenience overload for events that report no Reason or Code; it delegates with a null
     * result.
     */
    private fun trackTimedEvent(
        action: Tracker.TrackableAction,
        actionStartTime: Long,
        trip: Trip,
        bleFailedStatus: String,
        firstUnlock: Boolean = false,
    ) {
        trackTimedEvent(action, actionStartTime, null, trip, bleFailedStatus, firstUnlock)
    }

    private fun durationSince(startTime: Long): Long {
        // Elapsed time in timeHelper.getElapsedRealtime() units. For example, a start of 10000 and a
        // current value of 12500 give 2500.
        return timeHelper.getElapsedRealtime() - startTime
    }

    /**
     * A missing registration token is sent as an empty string; endRideType and endedTime default
     * to null and are set only by informEndedViaBle.
     */
    private fun makeApiRequestBody(endRideType: String? = null, endedTime: String? = null): CellularVehicleActionsRequest {
        return CellularVehicleActionsRequest(
            registrationCredentialsHelper.readRegistrationTokenForCurrentUser() ?: "",
            registrationCredentialsHelper.getDeviceId(),
            endRideType,
            endedTime
        )
    }

    /**
     * The start time is taken before the BLE lookup and the network call, so the reported Duration
     * covers both.
     */
    suspend fun unlock(trip: Trip, firstUnlock: Boolean, bleStatusText: String): VehicleActionResult {
        cellularUnlockStartTime = timeHelper.getElapsedRealtime()
        val unlockBleStatus = getBleStatus(trip, bleStatusText)
        bleFailedStatus = unlockBleStatus
        val result = restAdapterHelper.bridgeRestService.coUnlockVehicle(
            trip.reservationId,
            makeApiRequestBody()
        )
        trackUnlock(result, trip, firstUnlock, unlockBleStatus)
        return asVehicleActionResult(result)
    }

    /**
     * Same flow as unlock without First Unlock, using the honk start time and honk events.
     */
    suspend fun honk(trip: Trip, bleStatusText: String): VehicleActionResult {
        cellularHonkStartTime = timeHelper.getElapsedRealtime()
        val honkBleStatus = getBleStatus(trip, bleStatusText)
        bleFailedStatus = honkBleStatus
        val result = restAdapterHelper.bridgeRestService.coHonkVehicle(trip.reservationId, makeApiRequestBody())
        trackHonk(result, trip, honkBleStatus)
        return asVehicleActionResult(result)
    }

    /**
     * bleStatusText defaults to "", so when BLE is READY and no text is given the Ble Context
     * property is empty.
     */
    suspend fun end(trip: Trip, bleStatusText: String = ""): VehicleActionResult {
        cellularEndStartTime = timeHelper.getElapsedRealtime()
        val endBleStatus = getBleStatus(trip, bleStatusText)
        bleFailedStatus = endBleStatus
        val result = restAdapterHelper.bridgeRestService.coEndRide(trip.reservationId, makeApiRequestBody())
        trackEnd(result, trip, endBleStatus)
        return asVehicleActionResult(result)
    }

    /**
     * Same flow as honk, recording lock timing and lock events.
     */
    suspend fun lock(trip: Trip, bleStatusText: String): VehicleActionResult {
        cellularLockStartTime = timeHelper.getElapsedRealtime()
        val lockBleStatus = getBleStatus(trip, bleStatusText)
        bleFailedStatus = lockBleStatus
        val result = restAdapterHelper.bridgeRestService.coLockVehicle(trip.reservationId, makeApiRequestBody())
        trackLock(result, trip, lockBleStatus)
        return asVehicleActionResult(result)
    }

    /**
     * Reports a ride already ended over BLE using the same end-ride endpoint, with end type
     * BLE_END_RIDE and the given end time; it records no timing and sends no tracking event.
     */
    suspend fun informEndedViaBle(tripId: String, endedTime: String?): VehicleActionResult {
        val result = restAdapterHelper.bridgeRestService.coEndRide(
            id = tripId,
            request = makeApiRequestBody(endRideType = "BLE_END_RIDE", endedTime),
        )
        return asVehicleActionResult(result)
    }

    /**
     * Untracked call that maps its response with the common asVehicleActionResult rules.
     */
    suspend fun sendStartNotification(tripId: String): VehicleActionResult {
        val result = restAdapterHelper.bridgeRestService.coSendStartNotification(tripId, makeApiRequestBody())
        return asVehicleActionResult(result)
    }

    /**
     * Uses its own mapping because coStartRide returns an ApiReservationStartResponse, and success
     * carries whether the vehicle unlock was confirmed.
     */
    suspend fun startFloatingTrip(
        trip: Trip,
        bleStatusText: String,
    ): VehicleActionResult {

        cellularUnlockStartTime = timeHelper.getElapsedRealtime()
        val startBleStatus = getBleStatus(trip, bleStatusText)
        bleFailedStatus = startBleStatus

        val result = restAdapterHelper.bridgeRestService.coStartRide(trip.reservationId, makeApiRequestBody())
        trackStartFloating(result, trip, startBleStatus)

        val clientResponse = when (result) {
            is CallResult.Success -> {
                val isRequestSuccessful = result.data?.isSuccessful == true
                if (isRequestSuccessful) {
                    // data is non-null here because isRequestSuccessful is true only when data is
                    // non-null.
                    VehicleActionResult.Success.FloatingStartSuccess(result.data!!.isVehicleUnlockedConfirmed)
                } else {
                    // A transport success whose body reports failure is logged as an exception
                    // before being returned as FloatingStartFailure.
                    loggingHelper.logException(RuntimeException("Cellular start request succeeded but reported failure"))
                    VehicleActionResult.Failure.FloatingStartFailure("Cellular start request succeeded but reported failure")
                }
            }
            is CallResult.NetworkError -> VehicleActionResult.Failure.NetworkFailure
            is CallResult.Failure ->
                VehicleActionResult.Failure.FloatingStartFailure(result.reason ?: resourceHelper.genericFailureMessage)
        }
        return clientResponse
    }
}

private const val RESERVATION_COMPLETED = "reservation_completed"

private const val RESERVATION_CANCELLED = "reservation_cancelled"

/**
 * Same value as the code that asVehicleActionResult maps to VehicleOffline.
 */
private const val VEHICLE_OFFLINE = "user_zipcard"

private const val BLE_END_RIDE = "BLE_END_RIDE"

/**
 * Log tag used for every logHelper.d call in this class.
 */
private val TAG = CellularVehicleActionsRepository::class.java.simpleName
