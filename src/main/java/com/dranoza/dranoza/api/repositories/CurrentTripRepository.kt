/*
 * Supplies the app's current trip from a short-lived in-memory cache or, on a miss, by fetching
 * the device's current trip from the bridge REST service. The fetched list is reduced to a single
 * Trip and then reconciled with the reservation kept by savedReservationHelper, which can keep a
 * newer saved status or have the saved reservation updated or cleared. A failed fetch falls back
 * to a saved trip that still appears current. latestTrip is a separate reference that outlives the
 * cache and is cleared when the trip is cancelled or completed. getData lets Rx callers use
 * coGetData by blocking on it.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.bridge.ApiTrip
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import java.io.IOException
import java.time.ZoneOffset
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import rx.Observable

@Singleton
class CurrentTripRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper,
    private val loggingHelper: LoggingHelper,
    private val timeHelper: TimeHelper,
    sessionManager: SessionManager,
    val registrationCredentialsHelper: RegistrationCredentialsHelper,
    val savedReservationHelper: SavedReservationHelper
) : BaseRepository<Trip>(sessionManager) {
    override val repositoryCache = RepositoryCache<Trip>(timeHelper, CURRENT_TRIP_CACHE_VALUE_TIME_TO_LIVE)
    /**
     * Set by getData and by each fetch in coGetData. A cache hit inside coGetData does not set it.
     */
    private var latestTrip: Trip? = null

    /**
     * A null trip resets latestTrip but leaves any earlier cache value as it was.
     */
    private fun cacheTrip(trip: Trip?) {
        latestTrip = trip
        trip?.let { repositoryCache.cacheValue(it) }
    }

    private fun clearCachedTrip() {
        latestTrip = null
        repositoryCache.clear()
    }

    private fun getFailure(e: Throwable) =
        if (e is IOException) {
            // specific catch for NO NETWORK connection
            resourceHelper.getString(R.string.connect_failure_message)
        } else {
            resourceHelper.genericFailureMessage
        }

    /**
     * Only a one-element list yields a trip. An empty list gives null without logging. A longer
     * list is logged and gives null. A conversion error is logged and gives null.
     */
    private fun getFirstTrip(trips: List<ApiTrip>): Trip? {
        var trip: Trip? = null
        try {
            when {
                trips.isEmpty() -> {
                }
                trips.size != 1 -> loggingHelper.logException(RuntimeException("Unexpected response for trip details"))
                else -> {
                    trip = trips[0].toModel(loggingHelper)
                }
            }
        } catch (e: InvalidInstantiationException) {
            loggingHelper.logException(e)
        }
        // Runs for a null trip as well, and then records nothing.
        updateFirstUnlockTimeFromApiTrip(trip)
        return trip
    }

    /**
     * A saved trip that still appears current wins over any error. For Failure, the message is the
     * reason, else the code, else the generic text. coGetData only passes Failure or NetworkError
     * here.
     */
    private fun handleError(result: CallResult<List<ApiTrip>>): TripResult {
        // first check if there is a saved trip and return that if it exists
        val savedTrip = savedTripIfCurrent()
        return if (savedTrip != null) {
            TripResult.Success(savedTrip)
        } else when (result) {
            is CallResult.Failure -> {
                val reason = result.reason ?: result.code ?: resourceHelper.genericFailureMessage
                return TripResult.Failure(reason)
            }

            is CallResult.NetworkError -> TripResult.NetworkError
            is CallResult.Success -> throw IllegalArgumentException() // this shouldn't happen
        }
    }

    private fun savedTripIfMatches(trip: Trip?): Trip? {
        val savedTrip = savedReservationHelper.getTrip()
        if (savedTrip != null) {
            if (savedTrip.isSameReservation(trip)) {
                return savedTrip
            }
        }
        return null
    }

    /**
     * Select a trip and set it as the current trip that will be used by the app
     * @param trip
     * @return The selected trip (may differ from input trip if appropriate)
     */
    private fun selectTrip(trip: Trip?): Trip? {
        // Prefers a saved trip that appears current by time or status, and otherwise a saved trip
        // for the same reservation as the fetched one.
        var activeTrip: Trip? = savedTripIfCurrent()
        if (activeTrip == null) {
            activeTrip = savedTripIfMatches(trip)
        }
        // When the server has no trip, the saved reservation is cleared, even if a saved trip
        // still appeared current.
        if (trip == null) {
            savedReservationHelper.clearReservation()
            return null
        }
        // No saved counterpart, so the server trip becomes the saved reservation.
        if (activeTrip == null) {
            savedReservationHelper.update(trip)
        } else {
            // The saved trip belongs to another reservation, so it is dropped and the server trip
            // is returned without being saved.
            if (!savedReservationHelper.isSameAsReservationId(trip.reservationId)) {
                savedReservationHelper.clearReservation()
            } else {
                val updatedTrip = updateApiTripStatus(trip, activeTrip)
                savedReservationHelper.update(updatedTrip)
                return updatedTrip
            }
        }
        return trip
    }

    // updates the status of the API trip if it's more current than our cloned copy
    private fun updateApiTripStatus(trip: Trip, savedTrip: Trip): Trip {
        // If the saved copy is completed, missed or cancelled, its status is kept. If it is
        // ongoing while the server's is not final, the saved status is kept. Otherwise the server
        // status is used. Example: saved "ongoing" and server "upcoming" gives "ongoing"; saved
        // "ongoing" and server "completed" gives "completed".
        val updatedStatus = if (savedTrip.isCompletedOrMissedOrCancelled()) {
            savedTrip.status
        } else {
            if ((!trip.isCompletedOrMissedOrCancelled() && savedTrip.isOngoing())) {
                savedTrip.status
            } else {
                trip.status
            }
        }
        return trip.withStatus(updatedStatus)
    }

    private fun updateFirstUnlockTimeFromApiTrip(trip: Trip?) {
        // Only trips with a ride start time are recorded, and that LocalDateTime is read as UTC to
        // get the Instant.
        if (trip?.ride?.startTime != null) {
            savedReservationHelper.saveFirstUnlockTrip(
                trip,
                trip.ride?.startTime!!.toInstant(
                    ZoneOffset.UTC
                )
            )
        }
    }

    /**
     * Does nothing when there is no saved trip. Only the status field changes.
     */
    private fun updateSavedTripStatus(status: String) {
        savedReservationHelper.getTrip()?.copy(status = status)?.let {
            savedReservationHelper.update(it)
        }
    }

    /**
     * Clears the persisted reservation, the cache and latestTrip.
     */
    fun clearSavedTrip() {
        savedReservationHelper.clearReservation();
        clearCachedTrip()
    }

    /**
     * The current trip as an Observable: the cached trip, else one fetched from the server. A
     * failed fetch falls back to a saved trip that is still current, else errors with
     * CurrentTripFailureException.
     */
    fun getData(forceRefresh: Boolean = false): Observable<Trip> =
        Observable.fromCallable<Trip> {
            // runBlocking blocks the thread that subscribes until the fetch finishes.
            when (val result = runBlocking { coGetData(forceRefresh) }) {
                is TripResult.Success -> result.trip
                is TripResult.Failure -> throw CurrentTripFailureException(result.reason)
                TripResult.NetworkError -> throw CurrentTripFailureException(
                    resourceHelper.getString(R.string.connect_failure_message)
                )
            }
        }.doOnNext { latestTrip = it }

    /**
     * forceRefresh clears both the cache and latestTrip before the lookup. A cache hit returns
     * without any network call.
     */
    suspend fun coGetData(forceRefresh: Boolean = false): TripResult {
        if (forceRefresh) {
            clearCachedTrip()
        }
        repositoryCache.getValue()?.let {
            return TripResult.Success(it)
        }
        return when (val result =
            restAdapterHelper.bridgeRestService.getCurrentTrip(registrationCredentialsHelper.getDeviceId(), null)) {
            is CallResult.Success -> {
                // Null data is treated as an empty list, which leads to a null trip and a cleared
                // saved reservation.
                val trip = selectTrip(getFirstTrip(result.data ?: emptyList()))
                // This caches the selectTrip output, so a later cache hit returns the same merged
                // trip.
                cacheTrip(trip)
                TripResult.Success(trip)
            }

            is CallResult.Failure, is CallResult.NetworkError -> handleError(result)
        }
    }

    /**
     * May be older than the cache lifetime, and is null after cancellation or completion until the
     * next fetch.
     */
    fun getLatestTrip(): Trip? {
        return latestTrip
    }

    // Forget the trip if the cancelled trip is the trip we're holding in memory
    fun onTripCancelled(trip: Trip) {
        // Matches by reservationId, so a different trip object for the same reservation is also
        // forgotten.
        if (trip.reservationId == latestTrip?.reservationId) {
            latestTrip = null
        }
    }

    fun pickupTrip() {
        // Only floating reservations are picked up. Otherwise the call does nothing.
        if (savedReservationHelper.isFloatingReservation()) {
            savedReservationHelper.pickUpTrip()
        }
    }

    /**
     * Used as the fallback in handleError and as the first choice in selectTrip.
     */
    fun savedTripIfCurrent(): Trip? {
        val savedTrip = savedReservationHelper.getTrip()
        if (savedTrip != null) {
            if (savedTrip.appearsToBeCurrent(timeHelper)) {
                return savedTrip
            }
        }
        return null
    }

    fun setTripStarted() {
        // The saved "ongoing" status is later kept over a non-final server status by
        // updateApiTripStatus.
        updateSavedTripStatus("ongoing")
    }

    fun setTripCompleted() {
        updateSavedTripStatus("completed")
        // Any cached trip still stays until its time to live runs out.
        latestTrip = null
    }
}
