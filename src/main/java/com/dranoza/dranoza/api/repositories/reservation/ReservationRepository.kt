/*
 * Wraps the bridge REST service for reading, booking, changing and cancelling trips, and turns
 * each CallResult into the app's own Result or reservation result types. Fetched trips are kept in
 * short-lived in-memory caches. The current trip is also reconciled with the reservation persisted
 * by SavedReservationHelper, so the status stored on the device can win over the server's.
 * Successful writes clear the affected caches, and a successful cancel also clears them through
 * the CancelTripNotifier stream this class collects. Session clearing empties every cache, so no
 * trip outlives a sign-out in memory.
 */
package com.dranoza.dranoza.api.repositories.reservation

import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.bridge.ApiExtendFloatingHoldRequest
import com.dranoza.dranoza.api.bridge.ApiPreBookingRequest
import com.dranoza.dranoza.api.bridge.ApiPromoteReservationRequest
import com.dranoza.dranoza.api.bridge.ApiReservationRequestBody
import com.dranoza.dranoza.api.bridge.ApiReservationUpdateBody
import com.dranoza.dranoza.api.bridge.ApiTrip
import com.dranoza.dranoza.api.bridge.ReservationUpdateParameters
import com.dranoza.dranoza.api.bridge.request.ApiAxleBannerRecommendationRequest
import com.dranoza.dranoza.api.notifiers.CancelTripNotifier
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.CostEstimateRepository
import com.dranoza.dranoza.api.repositories.RepositoryCache
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.SearchRepository
import com.dranoza.dranoza.api.repositories.VehicleAvailabilityRepository
import com.dranoza.dranoza.api.repositories.toReservationCreateResult
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.api.rest.getMessage
import com.dranoza.dranoza.ble.BleRide
import com.dranoza.dranoza.events.availability.VehicleAvailabilityRequest
import com.dranoza.dranoza.events.create.CreateReservationRequest
import com.dranoza.dranoza.events.update.UpdateReservationRequest
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.SearchTrackingHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.AxleBannerRecommendation
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.VehicleAvailabilityState
import com.dranoza.dranoza.model.areNext30MinutesAvailable
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.LatestTripHolder
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.drive.CantFindCarUseCase
import java.time.ZoneOffset
import java.util.Objects
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.time.Duration

/**
 * One shared instance, so the caches, the latestTrip property and the listeners set up in init
 * exist once for the whole app.
 */
@Singleton
class ReservationRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper,
    private val loggingHelper: LoggingHelper,
    private val accountRepository: AccountRepository,
    private val searchRepository: SearchRepository,
    private val estimateRepository: CostEstimateRepository,
    internal val savedReservationHelper: SavedReservationHelper,
    private val searchTrackingHelper: SearchTrackingHelper,
    val registrationCredentialsHelper: RegistrationCredentialsHelper,
    private val cancelTripNotifier: CancelTripNotifier,
    private val tracker: Tracker,
    val bleRide: BleRide,
    private val timeHelper: TimeHelper,
    private val latestTripHolder: LatestTripHolder,
    private val cantFindCarUseCase: CantFindCarUseCase,
    sessionManager: SessionManager,
    private val vehicleAvailabilityRepository: VehicleAvailabilityRepository
) {
    /**
     * Holds one trip per reservation id, filled by getTripDetail, with the 3-second time-to-live
     * defined at the bottom of the file.
     */
    private val tripDetailCache = RepositoryCache<Trip>(timeHelper, TRIP_CACHE_TIME_TO_LIVE)
    /**
     * Holds the single trip from getCurrentTrip, with the same 3-second time-to-live as the detail
     * cache.
     */
    private val currentTripCache = RepositoryCache<Trip>(timeHelper, TRIP_CACHE_TIME_TO_LIVE)
    /**
     * Holds the full trip list from getAllTrips for the much longer 3-hour time-to-live, so write
     * paths must clear it themselves.
     */
    private val allTripsCache = RepositoryCache<List<Trip>>(timeHelper, ALL_TRIPS_CACHE_TIME_TO_LIVE)

    init {
        // Registers one listener on the session manager, so a session clear drops all three caches
        // at once.
        sessionManager.setSessionClearListener {
            tripDetailCache.clear()
            currentTripCache.clear()
            allTripsCache.clear()
        }
        // deleteReservation publishes both success and failure here; clearCachesOnResult acts only
        // on success.
        cancelTripNotifier.collect { latestCancelTrip ->
            clearCachesOnResult(latestCancelTrip)
        }
    }

    /**
     * With clearCache, both the cached trip and the latest-trip value are reset before the lookup.
     */
    suspend fun getCurrentTrip(clearCache: Boolean = false): Result<Trip> {
        if (clearCache) clearCachedTrip()
        // A cache hit returns at once and skips the saved-reservation reconciliation done by
        // selectTrip.
        currentTripCache.getValue()?.let { return Result.Success(it) }

        return when (
            val callResult = restAdapterHelper.bridgeRestService.getCurrentTrip(
                registrationCredentialsHelper.getDeviceId(),
                60
            )
        ) {
            is CallResult.Success -> {
                // Null data is treated as an empty list, which yields a null trip rather than a
                // failure.
                val trip = getFirstTripForCurrent(callResult.data ?: emptyList())
                // The cache and the latest-trip holder receive the trip as the API returned it,
                // before selectTrip merges in the saved status.
                cacheTrip(trip)
                // A null trip still ends as Result.Success holding null, and selectTrip then
                // clears the saved reservation.
                Result.Success(selectTrip(trip))
            }
            is CallResult.Failure, is CallResult.NetworkError -> handleCurrentTripError(callResult)
        }
    }

    /**
     * Cached per reservation id; clearCache empties the whole detail cache, not just this id.
     */
    suspend fun getTripDetail(
        reservationId: String,
        clearCache: Boolean = false
    ): Result<Trip> {
        if (clearCache) tripDetailCache.clear()
        tripDetailCache.getValue(reservationId)?.let { return Result.Success(it) }

        return when (
            val callResult = restAdapterHelper.bridgeRestService.getTripDetail(
                reservationId,
                registrationCredentialsHelper.getDeviceId()
            )
        ) {
            is CallResult.Success -> {
                // Null data fails early. A null from getFirstTrip is not cached but still
                // returned as success.
                val tripDetail = getFirstTrip(
                    callResult.data ?: return Result.Failure(resourceHelper.getGenericFailureMessage())
                )
                // Only a non-null trip is stored, so a response that fails conversion is fetched
                // again on the next call.
                tripDetail?.let { tripDetailCache.cacheValue(reservationId, it) }
                Result.Success(tripDetail)
            }
            is CallResult.Failure -> Result.Failure(
                callResult.getMessage() ?: resourceHelper.getGenericFailureMessage()
            )
            is CallResult.NetworkError -> Result.NetworkFailure
        }
    }

    /**
     * With clearCache, the list is always refetched; otherwise a list under 3 hours old is reused.
     */
    suspend fun getAllTrips(clearCache: Boolean = false): Result<List<Trip>> {
        if (clearCache) allTripsCache.clear()
        allTripsCache.getValue()?.let { return Result.Success(it) }

        return when (val callResult = restAdapterHelper.bridgeRestService.getAllTrips()) {
            is CallResult.Success -> {
                // Trips whose toModel gives null are dropped, so an empty server list or one where
                // every entry fails is cached and returned as an empty success.
                callResult.data?.mapNotNull { trip -> trip.toModel(loggingHelper) }?.also {
                    allTripsCache.cacheValue(it)
                }?.let {
                    // Only null response data reaches the generic failure.
                    Result.Success(it)
                } ?: Result.Failure(resourceHelper.getGenericFailureMessage())
            }
            is CallResult.Failure -> Result.Failure(
                callResult.getMessage() ?: resourceHelper.getGenericFailureMessage()
            )
            is CallResult.NetworkError -> Result.NetworkFailure
        }
    }

    /**
     * Recent trips are never cached; every call goes to the network.
     */
    suspend fun getRecentTrips(): Result<List<Trip>> {
        return when (val callResult = restAdapterHelper.bridgeRestService.getRecentTrips()) {
            is CallResult.Success -> {
                // Unlike the other fetches, any non-success, including a network error, becomes
                // Result.Failure with a message, never Result.NetworkFailure.
                callResult.data?.let { mapTrips(it) }
                    ?.let { Result.Success(it) }
                    ?: Result.Failure(resourceHelper.getGenericFailureMessage())
            }
            else -> Result.Failure(
                callResult.getMessage() ?: resourceHelper.getGenericFailureMessage()
            )
        }
    }

    /**
     * Whether the trip's vehicle stays free for the 30 minutes after the trip's end, that is,
     * whether a late return would not hold up the next booking. A failed lookup gives unknown
     * availability, which counts as available, like the extension flow does.
     */
    suspend fun isCarAvailableForNextThirtyMinutes(trip: Trip): Boolean {
        // A trip with no end time skips the network request and counts as available.
        val endTime = trip.endTime ?: return true
        // The window runs from the trip's start to 30 minutes past its end, and passes the booking
        // id as booked, presumably so the trip's own slot is not reported as a conflict.
        val request = VehicleAvailabilityRequest(
            vehicleId = trip.vehicle.id,
            start = trip.zonedStartTime,
            end = trip.zonedEndTime.plusMinutes(30),
            booked = true,
            bookingId = trip.reservationId,
            accountId = trip.accountNumber
        )
        val availability =
            (vehicleAvailabilityRepository.getVehicleAvailability(request) as? Result.Success)?.data
        // Only IS_NOT_AVAILABLE gives false; every other state, including the one computed from
        // null availability, gives true.
        return availability.areNext30MinutesAvailable(endTime) != VehicleAvailabilityState.IS_NOT_AVAILABLE
    }

    /**
     * Copies the request into the update body; listOfNotNull turns a null feature set into an
     * empty list rather than a list holding null.
     */
    suspend fun updateReservation(request: UpdateReservationRequest): TripUpdateResult {
        return when (
            val callResult = restAdapterHelper.bridgeRestService
                .updateReservation(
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
            is CallResult.Failure -> getUpdateReservationFailure(callResult)
            is CallResult.Success -> handleUpdateReservationSuccess(request, callResult)
            is CallResult.NetworkError -> TripUpdateResult.NetworkFailure
        }
    }

    /**
     * Checks run top to bottom and the first match wins; a code that is not listed, or a listed
     * 403-only code with another status, falls through to the generic failure.
     */
    private fun getUpdateReservationFailure(callResult: CallResult.Failure) = when {
        callResult.code == "memo_validation" -> TripUpdateResult.Failure.InvalidMemo(
            reason = callResult.reason ?: ""
        )
        // The reason text is kept, and extractHours also pulls the hour limit out of it.
        callResult.code == "reserve.reservation_duration_exceeded" -> TripUpdateResult.Failure.ReservationDurationExceedFailure(
            reason = callResult.reason ?: "",
            hours = extractHours(callResult.reason ?: "")
        )
        // Both the status 403 and the code must match; the same code with status 400 becomes a
        // generic failure.
        callResult.statusCode == 403 && callResult.code == "preauth_failure" -> TripUpdateResult.Failure.PreAuthenticationFailure(
            callResult.reason ?: "", callResult.statusCode, callResult.code
        )
        callResult.statusCode == 403 && callResult.code == "credit_card_expired" -> TripUpdateResult.Failure.CardExpireFailure(
            reason = callResult.reason ?: ""
        )
        callResult.code == "scheduling.insert_update_overlaps" -> TripUpdateResult.Failure.ExtendFailure(
            reason = callResult.reason ?: "",
        )
        callResult.code == "scheduling.user_too_many_overlaps" -> TripUpdateResult.Failure.AnotherTripScheduledError(
            reason = callResult.reason ?: ""
        )
        callResult.code == "membership_paused" -> TripUpdateResult.Failure.MemberShipPauseFailure(
            reason = callResult.reason ?: ""
        )
        else -> getGenericFailureReservationCreateResult()
    }

    /**
     * Returns the first run of digits followed by optional spaces and "hou" or "hour", e.g. "limit
     * is 72 hours" gives 72; no match gives null, and a digit run too long for Int makes toInt
     * throw NumberFormatException.
     */
    fun extractHours(input: String): Int? {
        val regex = "(\\d+)\\s*hour?".toRegex()
        val matchResult = regex.find(input)

        return matchResult?.groups?.get(1)?.value?.toInt()
    }

    /**
     * requireNonNull throws NullPointerException if the resource helper returns no message.
     */
    private fun getGenericFailureReservationCreateResult() =
        TripUpdateResult.Failure.GenericFailure(
            Objects.requireNonNull(resourceHelper.getGenericFailureMessage())
        )

    /**
     * A success with null data, or data that toModel cannot convert, becomes the generic failure
     * instead of a success.
     */
    private suspend fun handleUpdateReservationSuccess(
        request: UpdateReservationRequest,
        callResult: CallResult.Success<ApiTrip?>
    ): TripUpdateResult =
        when (val trip = callResult.data?.toModel(loggingHelper)) {
            null -> getGenericFailureReservationCreateResult()
            else -> {
                // Suspends until the forced BLE sync finishes, because coroutineScope waits for
                // its async child.
                syncBleAfterSuccessReservationUpdate(trip)
                // Only the all-trips list is cleared; the 3-second current and detail caches are
                // left to expire.
                clearTripsCache()
                TripUpdateResult.Success(trip, request.originalTripDetails)
            }
        }

    /**
     * Adds the tracked search time to the request and sends the search id and selected affiliate
     * number with it.
     */
    @SuppressWarnings("LongParameterList")
    suspend fun createReservation(request: CreateReservationRequest): ReservationResult =
        when (
            val callResult = restAdapterHelper.bridgeRestService
                .createReservation(
                    searchID = searchTrackingHelper.searchId,
                    affiliateNumber = accountRepository.selectedAffiliateNumber,
                    request = ApiReservationRequestBody(
                        request.copy(
                            searchDateTime = searchTrackingHelper.searchDateTime
                        )
                    )
                )
        ) {
            is CallResult.Failure -> callResult.toReservationCreateResult(resourceHelper)
            is CallResult.Success -> callResult.data?.toModel(loggingHelper)?.let { trip ->
                clearTripsCache()
                // Search results are cleared too, as the new booking changes what the search would
                // return.
                searchRepository.clearCache()
                // Null data or a failed conversion gives status 0 and code "UNDEFINED", the same
                // values as UNDEFINED_STATUS and UNKNOWN_CODE.
                ReservationResult.Success(trip)
            } ?: ReservationResult.Failure(
                0,
                "UNDEFINED",
                Objects.requireNonNull(resourceHelper.getGenericFailureMessage())
            )
            is CallResult.NetworkError -> getNetworkFailure()
        }

    /**
     * Follows the same result mapping and cache clearing as createReservation, but sends the
     * pre-booking request as given with the search id.
     */
    @SuppressWarnings("LongParameterList")
    suspend fun preBookReservation(request: ApiPreBookingRequest): ReservationResult =
        when (
            val callResult = restAdapterHelper
                .bridgeRestService
                .preBookReservation(
                    request,
                    searchTrackingHelper.searchId
                )
        ) {
            is CallResult.Failure -> callResult.toReservationCreateResult(resourceHelper)
            is CallResult.Success -> callResult.data?.toModel(loggingHelper)?.let { trip ->
                clearTripsCache()
                searchRepository.clearCache()
                // Same Success and fallback Failure shapes as createReservation, so callers can
                // handle all three booking paths alike.
                ReservationResult.Success(trip)
            } ?: ReservationResult.Failure(
                0,
                "UNDEFINED",
                Objects.requireNonNull(resourceHelper.getGenericFailureMessage())
            )
            is CallResult.NetworkError -> getNetworkFailure()
        }

    /**
     * Promotes a reservation, again with the createReservation result mapping and cache clearing.
     */
    suspend fun promoteReservation(request: ApiPromoteReservationRequest): ReservationResult =
        when (
            val callResult = restAdapterHelper.bridgeRestService
                .promoteReservation(
                    request,
                    searchTrackingHelper.searchId
                )
        ) {
            is CallResult.Failure -> callResult.toReservationCreateResult(resourceHelper)
            is CallResult.Success -> callResult.data?.toModel(loggingHelper)?.let { trip ->
                clearTripsCache()
                searchRepository.clearCache()
                ReservationResult.Success(trip)
            } ?: ReservationResult.Failure(
                0,
                "UNDEFINED",
                Objects.requireNonNull(resourceHelper.getGenericFailureMessage())
            )
            is CallResult.NetworkError -> getNetworkFailure()
        }

    /**
     * Cancels the trip's reservation; isFromLateReturn is sent as the isImpactedByLateness flag.
     */
    suspend fun deleteReservation(
        trip: Trip,
        seeMorePolicySelected: Boolean? = null,
        isFromLateReturn: Boolean? = null,
    ): Result<*> {
        val callResult = restAdapterHelper.bridgeRestService
            .cancelReservation(
                id = trip.reservationId,
                isImpactedByLateness = isFromLateReturn
            )

        return when (callResult) {
            is CallResult.Success -> {
                // Tracking happens only after the server confirms the cancel.
                trackDeleteReservation(trip, seeMorePolicySelected)
                val result = Result.Success(null)
                // The collector in init sees this success and clears the estimate and all-trips
                // caches.
                cancelTripNotifier.notify(result)
                // Stops any pending wait for this reservation's car, so a cancelled trip leaves no
                // wait running.
                cantFindCarUseCase.stopWaitingForCar(trip.reservationId)
                result
            }
            else -> {
                // Failure and network error share this branch; with no call message the generic
                // API-call message is built from a Throwable carrying the generic failure text.
                val result = Result.Failure(
                    callResult.getMessage() ?: resourceHelper.getGenericApiCallFailureMessage(
                        Throwable(resourceHelper.getGenericFailureMessage())
                    )
                )
                // Failures are published too, but clearCachesOnResult ignores them, so caches stay
                // as they were.
                cancelTripNotifier.notify(result)
                result
            }
        }
    }

    /**
     * Unlike deleteReservation, nothing is tracked, published or cleared, and the failure keeps
     * the server reason and code as they are.
     */
    suspend fun deletePreBookingReservation(reservationId: String): Result<*> {
        return when (
            val callResult = restAdapterHelper.bridgeRestService
                .deleteReservation(
                    id = reservationId
                )
        ) {
            is CallResult.Success -> Result.Success(null)
            is CallResult.Failure -> Result.Failure(
                callResult.reason ?: resourceHelper.getGenericFailureMessage(),
                callResult.code
            )
            is CallResult.NetworkError -> Result.NetworkFailure
        }
    }

    /**
     * Packs the five ids into one hold-extension request.
     */
    suspend fun extendFloatingReservationHold(
        vehicleId: String,
        deviceId: String,
        accountId: String,
        productKey: String,
        reservationId: String
    ): Result<Trip> {
        return when (
            val callResult = restAdapterHelper.bridgeRestService
                .extendFloatingReservationHold(
                    ApiExtendFloatingHoldRequest(
                        vehicleId,
                        deviceId,
                        accountId,
                        productKey,
                        reservationId
                    )
                )
        ) {
            is CallResult.Failure -> Result.Failure(
                callResult.getMessage() ?: resourceHelper.getGenericFailureMessage()
            )
            is CallResult.Success -> callResult.data
                ?.toModel(loggingHelper)
                ?.also {
                    // The extended trip replaces the saved reservation, while the in-memory trip
                    // caches are left as they are.
                    savedReservationHelper.update(it)
                }?.let {
                    Result.Success(it)
                } ?: Result.Failure(resourceHelper.getGenericFailureMessage())
            is CallResult.NetworkError -> Result.NetworkFailure
        }
    }

    /**
     * A saved trip that still looks current wins over any error, so the caller sees the saved trip
     * instead of a failure.
     */
    private fun handleCurrentTripError(callResult: CallResult<List<ApiTrip>?>): Result<Trip> =
        savedTripIfCurrent()?.let { Result.Success(it) } ?: when (callResult) {
            is CallResult.Failure -> Result.Failure(
                callResult.reason ?: callResult.code ?: resourceHelper.getGenericFailureMessage()
            ).also {
                // Logs a RuntimeException with no message for each server failure without a saved
                // fallback; network errors are not logged.
                loggingHelper.logException(RuntimeException())
            }
            is CallResult.NetworkError -> Result.NetworkFailure
            is CallResult.Success -> throw IllegalStateException()
        }

    /**
     * Clears the latest trip in the holder and in this class, then drops the cached current trip.
     */
    private fun clearCachedTrip() {
        setLatestTrip(null)
        currentTripCache.clear()
    }

    fun clearTripsCache() = allTripsCache.clear()

    /**
     * Removes the persisted reservation before the in-memory copies, so a later getCurrentTrip
     * cannot fall back to it.
     */
    fun clearSavedTrip() {
        savedReservationHelper.clearReservation()
        clearCachedTrip()
    }

    /**
     * With no saved trip nothing changes; otherwise the copy marked "completed" is written back,
     * and updateApiTripStatus later keeps that status over the server's.
     */
    private fun markSavedTripAsCompleted() {
        savedReservationHelper.getTrip()?.copy(
            status = "completed"
        )?.let {
            savedReservationHelper.update(it)
        }
    }

    /**
     * A saved trip counts when appearsToBeCurrent holds, that is when it is ongoing or upcoming
     * within its start window.
     */
    fun savedTripIfCurrent(): Trip? =
        savedReservationHelper.getTrip()?.takeIf { it.appearsToBeCurrent(timeHelper) }

    /**
     * Returns the saved trip only when isSameReservation holds for newTrip; with nothing saved it
     * returns null.
     */
    private fun savedTripIfMatches(newTrip: Trip?): Trip? {
        val savedTrip = savedReservationHelper.getTrip()
        return savedTrip?.takeIf {
            it.isSameReservation(newTrip)
        }
    }

    /**
     * An empty list gives null without logging, more than one trip gives null and logs, and a
     * conversion error is logged and gives null.
     */
    private fun getFirstTripForCurrent(tripList: List<ApiTrip>) = try {
        when {
            tripList.isNotEmpty() -> {
                if (tripList.size == 1) {
                    tripList.first().toModel(loggingHelper)
                } else {
                    null.also {
                        loggingHelper.logException(RuntimeException("Unexpected response for trip details"))
                    }
                }
            }
            else -> null
        }
    } catch (e: InvalidInstantiationException) {
        loggingHelper.logException(e)
        null
    }.also {
        // Runs on whatever the try produced; a null trip saves nothing.
        updateFirstUnlockTimeFromApiTrip(it)
    }

    /**
     * Unlike getFirstTripForCurrent, an empty list is also logged as an unexpected response.
     */
    private fun getFirstTrip(tripList: List<ApiTrip>) = try {
        when {
            tripList.size == 1 -> tripList.first().toModel(loggingHelper)
            else -> null.also {
                loggingHelper.logException(RuntimeException("Unexpected response for trip details"))
            }
        }
    } catch (e: InvalidInstantiationException) {
        loggingHelper.logException(e)
        null
    }

    /**
     * The latest trip is always overwritten, even with null, but only a non-null trip enters the
     * cache.
     */
    private fun cacheTrip(trip: Trip?) {
        setLatestTrip(trip)
        trip?.let { currentTripCache.cacheValue(it) }
    }

    /**
     * Picks a saved candidate: the saved trip if it looks current, else the saved trip if it is
     * the same reservation as the API trip.
     */
    private fun selectTrip(tripFromApi: Trip?): Trip? {
        val savedTripIfCurrent = savedTripIfCurrent()

        return (savedTripIfCurrent ?: savedTripIfMatches(tripFromApi)).let { savedTrip ->
            when (tripFromApi) {
                // No current trip from the server clears the saved reservation, even if it looked
                // current.
                null -> {
                    savedReservationHelper.clearReservation()
                    null
                }
                else -> {
                    when (savedTrip) {
                        // With no matching or current saved trip, the server trip becomes the
                        // saved reservation as is.
                        null -> {
                            savedReservationHelper.update(tripFromApi)
                            tripFromApi
                        }
                        else -> {
                            // If the saved reservation has the server trip's id, the two statuses
                            // are merged and stored. For example, saved "completed" and server
                            // "ongoing" keeps "completed".
                            if (savedReservationHelper.isSameAsReservationId(tripFromApi.reservationId)) {
                                updateApiTripStatus(tripFromApi, savedTrip).let {
                                    savedReservationHelper.update(it)
                                    it
                                }
                            } else {
                                // The saved trip looks current but is a different reservation, so
                                // it is dropped in favour of the server trip.
                                savedReservationHelper.clearReservation()
                                tripFromApi
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Priority order: an ended saved status, then an ended server status, then an ongoing saved
     * status, else the server status.
     */
    private fun updateApiTripStatus(tripFromApi: Trip, savedTrip: Trip) = tripFromApi.withStatus(
        when {
            savedTrip.isCompletedOrMissedOrCancelled() -> savedTrip.status
            tripFromApi.isCompletedOrMissedOrCancelled() -> tripFromApi.status
            savedTrip.isOngoing() -> savedTrip.status
            else -> tripFromApi.status
        }
    )

    /** The trip most recently fetched or booked, as kept by the holder. */
    fun getLatestTrip(): Trip? = latestTripHolder.getLatestTrip()

    /**
     * Writes both the shared holder and this class's latestTrip property; getLatestTrip reads the
     * holder while onTripCancelled compares against the property.
     */
    private fun setLatestTrip(trip: Trip?) {
        latestTripHolder.setLatestTrip(trip)
        this.latestTrip = trip
    }

    /*
       Saves the first unlock time of the ride when a current trip is retrieved from the service
    */
    private fun updateFirstUnlockTimeFromApiTrip(trip: Trip?) {
        // The ride start time is read as UTC; a trip with no ride or no ride start time saves
        // nothing.
        trip?.ride?.startTime?.toInstant(ZoneOffset.UTC)?.let {
            savedReservationHelper.saveFirstUnlockTrip(trip, it)
        }
    }

    /**
     * coroutineScope does not return until the async block has finished, so the caller waits for
     * the sync to finish.
     */
    private suspend fun syncBleAfterSuccessReservationUpdate(trip: Trip) = coroutineScope {
        async {
            val isSynced = bleRide.sync(trip, force = true).status
                .indicatesInSync
            // A sync that does not report in-sync marks the trip as needing a forced sync; a
            // synced trip clears that flag.
            savedReservationHelper.setForceSyncNeeded(trip, !isSynced)
        }
    }

    /**
     * Trips whose toModel gives null are left out of the list.
     */
    private fun mapTrips(apiTrips: List<ApiTrip>) =
        apiTrips.mapNotNull { trip ->
            trip.toModel(loggingHelper)
        }

    /**
     * The read-more attribute is added only when the caller passed a value, so null leaves it out
     * of the event.
     */
    private fun trackDeleteReservation(trip: Trip, seeMorePolicySelected: Boolean?) {
        val attributes = mutableListOf<EventAttribute>().apply {
            add(EventAttribute("Reservation ID", trip.reservationId))
            add(EventAttribute("Vehicle Make", trip.vehicle().make))
            add(EventAttribute("Vehicle Model", trip.vehicle().model))
            add(
                EventAttribute(
                    "Trip Type",
                    trip.vehicle().serviceType.trackableName
                )
            )
            seeMorePolicySelected?.let {
                add(
                    EventAttribute(
                        "Read More Tapped",
                        it
                    )
                )
            }
        }
        tracker.track(Tracker.TrackableAction.RESERVATION_CANCEL, attributes)
    }

    /**
     * Network errors on booking calls become status 502 with code "Network error" and the
     * connection-failure string; requireNonNull throws if that string is missing.
     */
    private fun getNetworkFailure() =
        ReservationResult.NetworkFailure(
            status = BAD_NETWORK_STATUS,
            code = BAD_NETWORK_CODE,
            reason = Objects.requireNonNull(resourceHelper.getString(R.string.connect_failure_message))
        )

    /**
     * The JVM names keep the property's accessors from clashing with the getLatestTrip() function
     * declared above.
     */
    @get:JvmName("getLatestTripValue")
    @set:JvmName("setLatestTripValue")
    var latestTrip: Trip? = null
        /**
         * Only setLatestTrip writes this, keeping it in step with the holder.
         */
        private set

    /**
     * The latest trip is cleared only when the cancelled trip has the same reservation id; other
     * cancellations leave it alone.
     */
    fun onTripCancelled(trip: Trip) {
        if (trip.reservationId == latestTrip?.reservationId) {
            setLatestTrip(null)
        }
    }

    /**
     * Pick-up is forwarded only for a floating reservation; other trips are ignored.
     */
    fun pickupTrip() {
        if (savedReservationHelper.isFloatingReservation()) {
            savedReservationHelper.pickUpTrip()
        }
    }

    /**
     * Any non-success response, or null data, gives null instead of a list.
     */
    suspend fun getAxleBannerRecommendation(reservationIds: ArrayList<Long>): List<AxleBannerRecommendation>? {
        return when (
            val callResult = restAdapterHelper.bridgeRestService.axleBannerRecommendation(
                body = ApiAxleBannerRecommendationRequest(
                    reservationIds
                )
            )
        ) {
            is CallResult.Success -> {
                val responseMap = callResult.data
                // Each map entry becomes one recommendation keyed by its entry key, with a null
                // value replaced by an empty one.
                responseMap?.map {
                    AxleBannerRecommendation(
                        resKey = it.key,
                        resValue = it.value.orEmpty()
                    )
                }
            }
            else -> null
        }
    }

    /**
     * The saved trip is marked completed before the latest trip is cleared.
     */
    fun setTripCompleted() {
        markSavedTripAsCompleted()
        setLatestTrip(null)
    }

    /**
     * Only a successful cancel clears the estimate cache and the all-trips list; the other caches
     * are left alone.
     */
    private fun clearCachesOnResult(result: Result<*>) {
        if (result is Result.Success) {
            estimateRepository.clearCache()
            clearTripsCache()
        }
    }
}

const val UNDEFINED_STATUS = 0
const val UNKNOWN_CODE = "UNDEFINED"
private const val GRACE_PERIOD_MIN: Int = 60
/**
 * Current and detail trips expire after 3 seconds, so repeated calls close together share one
 * network request.
 */
private val TRIP_CACHE_TIME_TO_LIVE = Duration.ofSeconds(3)
/**
 * The all-trips list lives for 3 hours, which is why each successful write clears it directly.
 */
private val ALL_TRIPS_CACHE_TIME_TO_LIVE = Duration.ofHours(3)
/**
 * Status and code used by getNetworkFailure, so callers see a network error in the same shape as a
 * server failure.
 */
private const val BAD_NETWORK_STATUS: Int = 502
private const val BAD_NETWORK_CODE: String = "Network error"
private const val TAG = "ReservationRepository"

/**
 * True only for a floating trip with no start time whose hold expires after now; a missing
 * expiration counts as not held.
 */
private fun Trip.inFloatingHoldTime(timeHelper: TimeHelper): Boolean {
    if (isFloating() && startTime == null) {
        return holdExpirationTime?.isAfter(timeHelper.currentLocalDateTime) ?: false
    }
    return false
}

// A trip counts as started from 15 minutes before its start time.
private fun Trip.isPastStartTime(timeHelper: TimeHelper): Boolean {
    // A trip with no start time never counts. For example, start 10:00 and now 9:50: 9:45 is
    // before 9:50, so it counts.
    return startTime?.minusMinutes(15)
        ?.isBefore(timeHelper.currentLocalDateTime) ?: false
}

/**
 * Only upcoming trips qualify, and then only inside a floating hold or within the start window.
 */
private fun Trip.timesIndicateCurrent(timeHelper: TimeHelper): Boolean {
    return isUpcoming() && (inFloatingHoldTime(timeHelper) || isPastStartTime(
        timeHelper
    ))
}

/**
 * Used by savedTripIfCurrent: an ongoing trip always counts as current, and an upcoming one counts
 * only within its time window.
 */
fun Trip.appearsToBeCurrent(timeHelper: TimeHelper): Boolean {
    return isOngoing() || timesIndicateCurrent(timeHelper)
}
