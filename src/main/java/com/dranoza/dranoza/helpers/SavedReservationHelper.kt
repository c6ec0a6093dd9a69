/*
 * Keeps the one current trip reservation on disk and in memory, plus per-reservation entries
 * stored through PersistenceHelper under keys from createKeyWithIds. The trip is written to a file
 * whose name is stored under SAVED_TRIP_FILENAME_KEY. getTrip loads that file lazily via
 * getPersistedTrip and caches it, and cachedTripIsValid tells an empty cache meaning "no trip"
 * apart from "not loaded yet". When the pointer or its file yields nothing, getOldSavedTrip moves
 * a trip saved under the older file name and un-suffixed keys onto the per-reservation layout.
 * update is where the trip file is written, clearReservation removes it with its entries, and a
 * logout resets the cache.
 */
package com.dranoza.dranoza.helpers

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context

import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.SessionManager

import java.io.FileNotFoundException
import java.io.IOException
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SavedReservationHelper
@Inject constructor(
    @ApplicationContext private val context: Context,
    private val sessionManager: SessionManager,
    private val persistenceHelper: PersistenceHelper,
    private val loggingHelper: LoggingHelper,
    private val timeHelper: TimeHelper,
    logoutNotifier: LogoutNotifier
) {
    // Holds the last trip loaded or written. Null means either no trip or not loaded yet, as told
    // apart by cachedTripIsValid.
    private var cachedTrip: Trip? = null
    // False makes the next getTrip read the disk. It is set true after a load that throws nothing
    // and after clearReservation, so a missing trip is not re-read on every call.
    private var cachedTripIsValid = false
    // Set by save and reset by clearNewTripBookingFlag. It is kept only in memory and is not
    // persisted.
    private var isNewTripBooked = false

    // After this delete, hasReservationSyncBeenSent returns false for the trip until
    // saveReservationSyncSent stores its data again.
    private fun clearReservationSyncBeenSent(trip: Trip) =
        persistenceHelper.deleteEntry(generateReservationSyncSentKey(trip))

    private fun getOldSavedTrip(): Trip? {
        (persistenceHelper.readFromFile(context, generateOldTripFilename()) as Trip?)?.let { trip ->
            cachedTrip = trip
            // With cachedTrip already holding this trip, the getTrip calls made inside save and
            // update return it instead of reading the disk again.
            cachedTripIsValid = true

            // Clean up the old persisted location name
            var reservationLocationName: String? = null
            // A null reservation id gives the old key layout with no reservation suffix, e.g.
            // "locationName_42" for user 42.
            val locationNameKey = createKeyWithIds("locationName", null)
            persistenceHelper.readStringEntry(locationNameKey)?.let {
                reservationLocationName = it
                persistenceHelper.deleteEntry(locationNameKey)
            }

            // Clean up the old persisted floating estimate drop off position
            var floatingEstimateDropOffPosition: GeoPosition? = null
            val floatingEstimateDropOffKey = createKeyWithIds("floatingEstimateDropOffPosition", null)
            persistenceHelper.readEntry(floatingEstimateDropOffKey, GeoPosition::class.java)
                ?.let {
                    floatingEstimateDropOffPosition = it
                    persistenceHelper.deleteEntry(floatingEstimateDropOffKey)
                }

            // Convert the old saved trip and move its vehicle held state to the reservation key
            // save writes the new file and pointer, and it also flags the moved trip as newly
            // booked.
            save(trip, reservationLocationName, floatingEstimateDropOffPosition)
            // The old file is removed only once the pointer names the new file.
            if (getTripFileName() == generateTripFilename(trip.reservationId)) {
                persistenceHelper.removeFile(context, generateOldTripFilename())
            }

            // also performs the delete and passes the value read before it on unchanged, so the
            // old held flag is what gets saved under the per-reservation key.
            persistenceHelper.readBooleanEntry(createKeyWithIds("vehicle_held", null)).also {
                persistenceHelper.deleteEntry(createKeyWithIds("vehicle_held", null))
            }.let {
                persistenceHelper.saveEntry(
                    generateReservationHeldStateKey(trip.reservationId),
                    it
                )
            }

            // Move the old hold time duration to the reservation key
            persistenceHelper.readStringEntry(createKeyWithIds("extendHoldTimeDurationKey", null))
                ?.let {
                    persistenceHelper.deleteEntry(createKeyWithIds("extendHoldTimeDurationKey", null))
                    // The string read from the old key is saved unchanged under the
                    // per-reservation hold duration key.
                    persistenceHelper.saveEntry(generateHoldDurationKey(trip.reservationId), it)
                }
            // The migrated trip is returned so getPersistedTrip uses it as the loaded trip.
            return trip
        } ?: return null
    }

    private fun getPersistedTrip(): Trip? {
        try {
            val tripFileName = getTripFileName()
            // The pointer's file is tried first. If the pointer is missing or its file reads as
            // null, the code falls back to migrating the old layout.
            val trip =
                tripFileName?.let { persistenceHelper.readFromFile(context, it) as Trip? }
                    ?: getOldSavedTrip()
            // This is reached only when nothing was thrown, so even a null trip marks the cache
            // valid and stops further disk reads until onLogout resets the flag.
            cachedTripIsValid = true
            return trip
        } catch (fileNotFoundException: FileNotFoundException) {
            // nothing to do here
        } catch (ie: IOException) {
            // Both this logged IO error and the silent missing-file case leave cachedTripIsValid
            // false, so the next getTrip tries the disk again.
            loggingHelper.logException(ie)
        }
        return null
    }

    private fun getTripFileName(): String? {
        return persistenceHelper.readStringEntry(SAVED_TRIP_FILENAME_KEY)
    }

    // Compares against the current trip from getTrip using the equals of syncData's type. The
    // result is also true when only one side has syncData.
    private fun isBleSyncDifferent(newTrip: Trip?): Boolean {
        val oldSyncData = getTrip()?.syncData
        val newSyncData = newTrip?.syncData
        return newSyncData != oldSyncData
    }

    // getPersistedTrip and clearReservation both locate the trip file through this pointer.
    private fun setTripFileName(tripFileName: String?) {
        persistenceHelper.saveEntry(SAVED_TRIP_FILENAME_KEY, tripFileName)
    }

    fun clearNewTripBookingFlag() {
        isNewTripBooked = false
    }

    // Deletes the persisted trip with its local states and clears the in memory cache
    fun clearReservation() {
        // The trip is fetched before the pointer is deleted below, since getTrip may need the
        // pointer to load it from disk.
        getTrip()?.let { trip ->
            // any local states stored for the current reservation
            persistenceHelper.deleteEntry(generateReservationLocationNameKey(trip.reservationId))
            persistenceHelper.deleteEntry(generateReservationHeldStateKey(trip.reservationId))
            persistenceHelper.deleteEntry(generateReservationSyncSentKey(trip))
            persistenceHelper.deleteEntry(generateFloatingEstimateDropOffKey(trip.reservationId))
            persistenceHelper.deleteEntry(generateHoldDurationKey(trip.reservationId))
        }

        getTripFileName()?.let {
            persistenceHelper.removeFile(context, it)
        }

        // trip file pointer
        persistenceHelper.deleteEntry(SAVED_TRIP_FILENAME_KEY)

        cachedTrip = null
        // Set true, not false, so later getTrip calls return null without a disk read until update
        // caches a new trip or onLogout resets the flag.
        cachedTripIsValid = true
    }

    // Builds "<baseKey>_<userId>_<reservationId>" and leaves out absent parts. For example,
    // ("syncSent", "R1") with user 42 gives "syncSent_42_R1". The user id keeps one user's entries
    // apart from another's.
    fun createKeyWithIds(baseKey: String, tripReservationId: String?): String {
        val keyBuffer = StringBuilder(baseKey)
        // With no user id the user part is dropped, e.g. ("syncSent", "R1") gives "syncSent_R1".
        sessionManager.userId?.let {
            keyBuffer.append("_").append(it)
        }

        tripReservationId?.let {
            keyBuffer.append("_").append(it)
        }

        return keyBuffer.toString()
    }

    // Converts the stored Instant to wall time in the vehicle's zone. The result is null for a
    // null trip or when saveFirstUnlockTrip never stored a time.
    fun firstUnlockTime(trip: Trip?): LocalDateTime? =
        trip?.let {
            persistenceHelper.readEntry(
                generateReservationFirstUnlockTimeKey(it),
                Instant::class.java
            )?.let { instant ->
                LocalDateTime.ofInstant(
                    instant,
                    ZoneId.of(trip.vehicle.timeZoneId)
                )
            }
        }

    fun generateBleProblemKey(trip: Trip) = createKeyWithIds("BLE_PROBLEM", trip.reservationId())

    fun generateFloatingEstimateDropOffKey(tripId: String) =
        createKeyWithIds("floatingEstimateDropOffPosition", tripId)

    fun generateHoldDurationKey(tripId: String): String =
        createKeyWithIds("extendHoldTimeDurationKey", tripId)

    // This key has no reservation part and is the pre-migration file name read by getOldSavedTrip,
    // e.g. "on_demand_reservation_42" for user 42.
    fun generateOldTripFilename(): String {
        return createKeyWithIds(SAVED_RESERVATION_FILENAME, null)
    }

    fun generateReservationEndTimeKey(trip: Trip): String =
        createKeyWithIds("trip_end_time", trip.reservationId())

    fun generateReservationFirstUnlockKey(trip: Trip): String =
        createKeyWithIds("first_unlock", trip.reservationId())

    fun generateReservationFirstUnlockTimeKey(trip: Trip): String =
        createKeyWithIds("first_unlock_time", trip.reservationId())

    fun generateReservationForceSyncNeededKey(trip: Trip): String =
        createKeyWithIds("syncNeeded", trip.reservationId())

    fun generateReservationHeldStateKey(tripId: String): String =
        createKeyWithIds("vehicle_held", tripId)

    fun generateReservationLocationNameKey(tripId: String) = createKeyWithIds("locationName", tripId)

    fun generateReservationSyncSentKey(trip: Trip): String =
        createKeyWithIds("syncSent", trip.reservationId())

    // Per-reservation file name, e.g. "on_demand_reservation_42_R1". update writes the trip here
    // and stores this name as the pointer.
    fun generateTripFilename(tripId: String): String {
        return createKeyWithIds(SAVED_RESERVATION_FILENAME, tripId)
    }

    fun getFloatingEstimateDropOffPosition(): GeoPosition? =
        getTrip()?.let {
            persistenceHelper.readEntry(
                generateFloatingEstimateDropOffKey(it.reservationId),
                GeoPosition::class.java
            )
        }

    fun getHoldDuration(): String? = getTrip()?.let {
        persistenceHelper.readEntry(generateHoldDurationKey(it.reservationId), String::class.java)
    }

    // Gives false when there is no current trip.
    fun getReservationHeldState(): Boolean =
        getTrip()?.let {
            persistenceHelper.readBooleanEntry(generateReservationHeldStateKey(it.reservationId))
        } ?: false

    fun getReservationLocationName(): String? = getTrip()?.let {
        persistenceHelper.readEntry(generateReservationLocationNameKey(it.reservationId), String::class.java)
    }

    // The disk is read only when nothing is cached and the flag is false. A cached non-null trip
    // is returned whatever the flag says.
    fun getTrip(): Trip? {
        if (cachedTrip == null && cachedTripIsValid.not()) {
            cachedTrip = getPersistedTrip()
        }
        return cachedTrip
    }

    // Reads the Instant stored by saveTripEndTime and shows it in the vehicle's zone. The result
    // is null if there is no trip or no stored time.
    fun getTripEndTime(trip: Trip?): LocalDateTime? =
        trip?.let {
            persistenceHelper.readEntry(
                generateReservationEndTimeKey(it),
                Instant::class.java
            )?.let { instant ->
                LocalDateTime.ofInstant(
                    instant,
                    ZoneId.of(trip.vehicle.timeZoneId)
                )
            }
        }

    fun hasBleProblem(trip: Trip): Boolean {
        val problemTime: Instant? =
            persistenceHelper.readEntry(generateBleProblemKey(trip), Instant::class.java)

        problemTime?.let {
            // The problem counts only while secondsSince the stored time is below 3600. A result
            // of 1800 gives true, and 3600 gives false because the comparison is strict.
            return timeHelper.secondsSince(it) < BLE_PROBLEM_TIMEOUT_SECONDS
        } ?: return false
    }

    fun hasFirstUnlockTrip(trip: Trip?): Boolean {
        trip?.let {
            // Returns true if either the timed entry from saveFirstUnlockTrip exists or the
            // boolean entry under the first_unlock key is set.
            return firstUnlockTime(trip) != null || persistenceHelper.readBooleanEntry(
                generateReservationFirstUnlockKey(trip)
            )
        }
        return false
    }

    fun hasReservationSyncBeenSent(trip: Trip) =
        persistenceHelper.readEntry(generateReservationSyncSentKey(trip), ByteArray::class.java)?.let {
            // contentEquals compares bytes, so the result turns false once the trip's
            // bluetoothSyncData differs from what saveReservationSyncSent stored.
            it.contentEquals(trip.bluetoothSyncData())
        } ?: false

    fun isFloatingReservation(): Boolean {
        // Only the presence of a current trip is checked, not its contents.
        return getTrip() != null
    }

    fun isForceSyncNeeded(trip: Trip) =
        persistenceHelper.readBooleanEntry(generateReservationForceSyncNeededKey(trip))

    fun isNewTripBooked() = isNewTripBooked

    // A missing trip or null features both give false.
    fun isReservationChatEnabled() = getTrip()?.features?.contains("chatEnabled") ?: false

    fun isReservationDamageReportable() = getTrip()?.features?.contains("damageReportable") ?: false

    fun isSameAsReservationId(reservationId: String) = getTrip()?.reservationId() == reservationId

    // Uses the ride's own start time first, then the first unlock time. -1 means neither is known.
    fun minutesSinceRideStart(trip: Trip): Long =
        trip.ride.startTime?.minutesSince(timeHelper)
            ?: firstUnlockTime(trip)?.minutesSince(timeHelper)
            ?: -1

    // Registered at construction, so every logout notification calls onLogout for the life of this
    // singleton.
    init {
        logoutNotifier.collect {
            onLogout()
        }
    }

    // Resets memory only, leaving files and entries on disk. The next getTrip reads again with
    // keys built from the session's current user id.
    fun onLogout() {
        cachedTrip = null
        cachedTripIsValid = false
    }

    fun pickUpTrip() {
        getTrip()?.let { trip ->
            saveHeldState(false)
            // The copy carries status "ongoing" through update, which rewrites the trip file and
            // the cache.
            update(trip.copy(status = "ongoing"))
        }
    }

    // Saves provided trip with its location info and flags it as a newly booked trip.
    fun save(trip: Trip, locationName: String?, floatingEstimateDropOffPosition: GeoPosition?) {
        // update caches and writes the trip. The two entries below use trip.reservationId
        // directly, so they do not depend on the cache.
        update(trip)
        isNewTripBooked = true

        persistenceHelper.saveEntry(generateReservationLocationNameKey(trip.reservationId), locationName)
        persistenceHelper.saveEntry(
            generateFloatingEstimateDropOffKey(trip.reservationId),
            floatingEstimateDropOffPosition
        )
    }

    fun saveFirstUnlockTrip(trip: Trip?, firstUnlockTime: Instant) {
        trip?.let {
            val firstUnlockTimeKey = generateReservationFirstUnlockTimeKey(trip)

            // The first recorded time is never overwritten, so repeated calls keep the first
            // call's time.
            if (persistenceHelper.entryExists(firstUnlockTimeKey).not()) {
                persistenceHelper.saveEntry(firstUnlockTimeKey, firstUnlockTime)
            }
        }
    }

    fun saveFirstUnlockTrip(trip: Trip?) {
        saveFirstUnlockTrip(trip, timeHelper.getCurrentInstant())
    }

    fun saveHeldState(isHeld: Boolean) {
        getTrip()?.let { trip ->
            persistenceHelper.saveEntry(generateReservationHeldStateKey(trip.reservationId), isHeld)
        }
    }

    fun saveHoldDuration(duration: Int) {
        getTrip()?.let {
            persistenceHelper.saveEntry(generateHoldDurationKey(it.reservationId), duration)
        }
    }

    fun saveReservationSyncSent(trip: Trip) =
        persistenceHelper.saveEntry(generateReservationSyncSentKey(trip), trip.bluetoothSyncData())

    /**
     * Records the trip's start time (in the vehicle's zone) under the reservation's key.
     */
    fun saveTripStartTime(trip: Trip, startTime: LocalDateTime) {
        // Stored as an Instant, so it does not depend on the device zone. For example, 10:00 in a
        // vehicle zone at UTC+2 is stored as 08:00Z.
        persistenceHelper.saveEntry(
            createKeyWithIds("trip_start_time", trip.reservationId()),
            startTime.atZone(ZoneId.of(trip.vehicle.timeZoneId)).toInstant()
        )
    }

    fun saveTripEndTime(trip: Trip?) {
        trip?.let {
            val tripEndTimeKey = generateReservationEndTimeKey(it)

            // As with first unlock, only the first call stores a time, and later calls keep it.
            if (persistenceHelper.entryExists(tripEndTimeKey).not()) {
                persistenceHelper.saveEntry(tripEndTimeKey, timeHelper.getCurrentInstant())
            }
        }
    }

    fun setForceSyncNeeded(trip: Trip, needsSync: Boolean) =
        persistenceHelper.saveEntry(generateReservationForceSyncNeededKey(trip), needsSync)

    fun setHasBleProblem(trip: Trip, failedAt: Instant) =
        persistenceHelper.saveEntry(generateBleProblemKey(trip), failedAt)

    // Updates in memory cache, clears the sent sync state if the BLE sync data of the same reservation changed
    // and saves the trip to disk
    fun update(trip: Trip) {
        try {
            // This must run before cachedTrip is replaced below, because isBleSyncDifferent
            // compares against getTrip. Sync-sent state is dropped only for the same reservation
            // with changed sync data.
            if (isSameAsReservationId(trip.reservationId()) && isBleSyncDifferent(trip)) {
                clearReservationSyncBeenSent(trip)
            }

            val tempTripFileName = generateTripFilename(trip.reservationId)
            // The file is written before the pointer moves, so a throwing write skips
            // setTripFileName and the cache update and leaves both on the previous trip.
            persistenceHelper.saveToFile(context, trip, tempTripFileName)
            setTripFileName(tempTripFileName)

            cachedTrip = trip
        } catch (ie: IOException) {
            loggingHelper.logException(ie)
        }
    }
}
