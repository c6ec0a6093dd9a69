/*
 * Fetches, caches and updates trips through the bridge REST service, turning each CallResult into
 * one of the sealed result types. A trip detail lookup checks a short-lived cache keyed by
 * reservation id before calling the network, and getTripDetail wraps that suspend lookup for Rx
 * callers. An update sends the request fields to the server, syncs the returned trip to the
 * vehicle over BLE, and only then notifies TripsProvider. Server error codes are mapped to
 * specific update failure subtypes. Trip list requests are handed straight to TripsProvider.
 */
package com.dranoza.dranoza.api.repositories

import java.time.Duration
import android.util.Log
import com.dranoza.dranoza.api.bridge.ApiReservationUpdateBody
import com.dranoza.dranoza.api.bridge.ApiTrip
import com.dranoza.dranoza.api.bridge.ReservationUpdateParameters
import com.dranoza.dranoza.api.providers.TripsProvider
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.api.rest.getMessage
import com.dranoza.dranoza.ble.BleRide
import com.dranoza.dranoza.ble.protocol.BleActionStatus
import com.dranoza.dranoza.events.trip.TripsRequest
import com.dranoza.dranoza.events.update.UpdateReservationRequest
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import rx.Observable

/**
 * Passed to RepositoryCache as the time to live, so a cached trip detail is meant to serve only
 * repeat lookups made within a few seconds.
 */
private val TRIP_DETAIL_CACHE_VALUE_TIME_TO_LIVE = Duration.ofSeconds(3)
private val TAG = TripRepository::class.java.simpleName


@Singleton
class TripRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper,
    private val loggingHelper: LoggingHelper,
    timeHelper: TimeHelper,
    sessionManager: SessionManager,
    val registrationCredentialsHelper: RegistrationCredentialsHelper,
    val savedReservationHelper: SavedReservationHelper,
    val bleRide: BleRide,
    val tripsProvider: TripsProvider
) : BaseRepository<Trip>(sessionManager) {
    /**
     * Keys are reservation ids, and values are the single trip that getFirstTrip parsed for that
     * id.
     */
    override val repositoryCache =
        RepositoryCache<Trip>(timeHelper, TRIP_DETAIL_CACHE_VALUE_TIME_TO_LIVE)

    /**
     * runBlocking holds up whichever thread subscribes until the suspend lookup finishes, so
     * subscribers need a background scheduler. This path never passes refresh, so it always reads
     * the cache first.
     */
    fun getTripDetail(reservationId: String): Observable<TripDetailResult> =
        Observable.fromCallable { runBlocking { coGetTripDetail(reservationId) } }

    fun requestTrips(request: TripsRequest) {
        tripsProvider.onTripsRequest(request)
    }

    /**
     * The outcome is decided by the CallResult subtype: Success goes through the BLE sync and
     * notification path, Failure is mapped by error code, and NetworkError becomes NetworkFailure.
     */
    suspend fun updateTrip(request: UpdateReservationRequest): TripUpdateResult =
        when (
            val restResult = restAdapterHelper.bridgeRestService.updateReservation(
                request.reservationId,
                ApiReservationUpdateBody(
                    reservationUpdate = ReservationUpdateParameters(
                        vehicleId = request.vehicleId,
                        features = listOfNotNull(request.serviceType.features),
                        startTime = request.startTime,
                        endTime = request.endTime,
                        endLocationId = request.endLocationId,
                        memo = request.memo,
                        deviceId = request.deviceId,
                        products = request.products,
                        estimateId = request.estimateId,
                        allowVehicleChange = request.allowVehicleChange
                    ),
                    promoSessionId = request.promoSessionId,
                    isImpactedByLateness = request.isImpactedByLateness
                )
            )
        ) {
            is CallResult.Success -> handleUpdateSuccess(request, restResult)
            is CallResult.Failure -> getUpdateFailure(restResult)
            is CallResult.NetworkError -> TripUpdateResult.NetworkFailure
        }

    suspend fun coGetTripDetail(reservationId: String, refresh: Boolean = false): TripDetailResult {
        // clear() is called without a key, so a refresh is not limited to this reservation's
        // cached entry.
        if (refresh) repositoryCache.clear()
        repositoryCache.getValue(reservationId)?.let {
            return TripDetailResult.Success(it)
        }
        return when (val callResult = restAdapterHelper.bridgeRestService.getTripDetail(
            reservationId,
            registrationCredentialsHelper.getDeviceId()
        )) {
            is CallResult.Success ->
                callResult.data?.let {
                    // If the response holds no usable trip, the result is still Success, carrying
                    // a null trip. Only null response data becomes a Failure.
                    val firstTrip = getFirstTrip(it)
                    // Only a parsed trip is cached, so a null result makes the next call go back
                    // to the network.
                    firstTrip?.let { repositoryCache.cacheValue(reservationId, it) }
                    TripDetailResult.Success(firstTrip)
                } ?: TripDetailResult.Failure(resourceHelper.genericFailureMessage)
            is CallResult.NetworkError -> TripDetailResult.NetworkFailure
            else -> {
                TripDetailResult.Failure(
                    callResult.getMessage() ?: resourceHelper.genericFailureMessage
                )
            }
        }
    }

    /**
     * A network error is not reported separately here; it lands in the else branch as a Failure.
     * An empty or fully unparseable list still gives Success with an empty list.
     */
    suspend fun getRecentTrips(): RecentTripDetailResult {
        return when (val callResult = restAdapterHelper.bridgeRestService.getRecentTrips()) {
            is CallResult.Success ->
                callResult.data?.mapTrips()
                    ?.let { RecentTripDetailResult.Success(it) }
                    ?: RecentTripDetailResult.Failure(resourceHelper.genericFailureMessage)
            else -> RecentTripDetailResult.Failure(callResult.getMessage() ?: resourceHelper.genericFailureMessage)
        }
    }

    /**
     * The response must hold exactly one trip. An empty list or a list of two logs an exception
     * and returns null.
     */
    private fun getFirstTrip(list: List<ApiTrip>): Trip? {
        var firstTrip: Trip? = null
        try {
            if (list.size != 1) {
                loggingHelper.logException(RuntimeException("Unexpected response for trip details"))
            } else {
                firstTrip = list.first().toModel(loggingHelper)
            }
        } catch (exception: InvalidInstantiationException) {
            loggingHelper.logException(exception)
        }
        return firstTrip
    }

    private fun getDetailFailure(throwable: Throwable): TripDetailResult =
        TripDetailResult.Failure(resourceHelper.getGenericApiCallFailureMessage(throwable))

    private fun getDetailSuccess(trip: Trip): TripDetailResult =
        TripDetailResult.Success(trip)

    /**
     * The checks run top to bottom and the first match wins, and a null reason becomes an empty
     * string. For example, statusCode 400 with code "preauth_failure" matches neither 403 branch
     * and falls through to GenericFailure.
     */
    private fun getUpdateFailure(callResultFailure: CallResult.Failure): TripUpdateResult =
        when {
            // This code is matched whatever the status code is.
            callResultFailure.code == "memo_validation" -> {
                TripUpdateResult.Failure.InvalidMemo(callResultFailure.reason ?: "")
            }
            callResultFailure.statusCode == 403 && callResultFailure.code == "preauth_failure" -> {
                TripUpdateResult.Failure.PreAuthenticationFailure(
                    callResultFailure.reason ?: "",
                    callResultFailure.statusCode,
                    callResultFailure.code
                )
            }
            callResultFailure.statusCode == 403 && callResultFailure.code == "credit_card_expired" -> {
                TripUpdateResult.Failure.CardExpireFailure(callResultFailure.reason ?: "")
            }
            // An update that overlaps an existing booking is reported as an ExtendFailure.
            callResultFailure.code == "scheduling.insert_update_overlaps" -> {
                TripUpdateResult.Failure.ExtendFailure(callResultFailure.reason ?: "")
            }
            callResultFailure.code == "scheduling.user_too_many_overlaps" -> {
                TripUpdateResult.Failure.AnotherTripScheduledError(callResultFailure.reason ?: "")
            }
            callResultFailure.code == "membership_paused" -> {
                TripUpdateResult.Failure.MemberShipPauseFailure(callResultFailure.reason ?: "")
            }
            else -> TripUpdateResult.Failure.GenericFailure(resourceHelper.getGenericFailureMessage())
        }

    /**
     * A null response body or a trip that does not convert returns GenericFailure, and then no
     * sync or notification happens.
     */
    private suspend fun handleUpdateSuccess(
        request: UpdateReservationRequest,
        success: CallResult.Success<ApiTrip>
    ): TripUpdateResult =
        success.data?.toModel(loggingHelper)?.let {
            Log.v(TAG, "Trip updated: $it")

            // Sync the updated trip to the vehicle and wait for it before reporting the change
            coroutineScope {
                // coroutineScope does not return until this child finishes. If the sync throws,
                // the exception propagates, tripsChanged is skipped, and no Success is returned.
                async {
                    val bleActionState = bleRide.sync(trip = it, force = true)
                    // Any status other than RESPONSE_OK flags the trip so that a later forced sync
                    // can be attempted.
                    if (bleActionState.status != BleActionStatus.RESPONSE_OK) {
                        savedReservationHelper.setForceSyncNeeded(it, true)
                    }
                }
            }

            // This runs only after the vehicle sync has completed, so listeners see the change
            // after the sync attempt.
            tripsProvider.tripsChanged(it)

            TripUpdateResult.Success(it, request.originalTripDetails)
        } ?: TripUpdateResult.Failure.GenericFailure(resourceHelper.genericFailureMessage)

    private fun getUpdateSuccess(trip: Trip?, request: UpdateReservationRequest): TripUpdateResult =
        trip?.let {
            // Keep the saved reservation in step with the updated trip
            if (savedReservationHelper.isSameAsReservationId(trip.reservationId)) {
                savedReservationHelper.update(it)
            }
            TripUpdateResult.Success(
                it,
                request.originalTripDetails
            )
        } ?: TripUpdateResult.Failure.GenericFailure(resourceHelper.genericFailureMessage)

    /**
     * Trips whose toModel returns null are dropped rather than failing the whole list.
     */
    private fun List<ApiTrip>.mapTrips() = this.mapNotNull {
        it.toModel(loggingHelper)
    }
}
