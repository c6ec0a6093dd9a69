/*
 * Decides which screen to show when a renter can't find the car, and runs a "waiting for car"
 * state made of a persisted per-reservation boolean flag, a one-shot timer coroutine and a banner
 * StateFlow. execute reads the flag and, if the renter is already waiting and the trip has a start
 * time, answers without a remote call. Otherwise it maps the wrapper's delay status to a
 * navigation event, and any non-cancellation failure becomes ShowError. startWaitingForCar, the
 * timer and checkWaitingForCar share isWaitingCar, timerCoroutineJob and the banner flow. As a
 * singleton, this state is shared by every caller.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.android.uicomponents.BannerData
import com.dranoza.android.uicomponents.BannerRightIcon
import com.dranoza.android.uicomponents.theme.bgWarning
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.events.search.SearchTrackingSource
import com.dranoza.dranoza.helpers.CantFindCarResultWrapper
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.ChangeCarOrCancelTripData
import com.dranoza.dranoza.model.DelayStatusAction
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.drive.CantFindCarResultEvent.NavigateToHelpOptions
import com.dranoza.dranoza.ui.drive.CantFindCarResultEvent.NavigateToStillWaiting
import com.dranoza.dranoza.ui.drive.CantFindCarResultEvent.NavigateToThankYouWaiting
import com.dranoza.dranoza.ui.drive.CantFindCarResultEvent.NavigateToVehicleDetails
import com.dranoza.dranoza.ui.drive.CantFindCarResultEvent.ShowError
import com.dranoza.dranoza.ui.search.SearchCriteria

import java.time.LocalDateTime

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.abs
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Compared against timeHelper.secondsUntil results: a value above it counts as within range. For
 * example, -300 is in range and -700 is not.
 */
private const val STILL_WAITING_DISTANCE_IN_SECONDS = -600 //-10 minutes

/**
 * deriveKeyToken appends this suffix, so reservation "R1" is stored under
 * "R1_WAITING_FOR_CAR_KEY".
 */
const val WAITING_FOR_CAR_KEY = "WAITING_FOR_CAR_KEY"

@Suppress("TooManyFunctions")
@Singleton
class CantFindCarUseCase @Inject constructor(
    private val cantFindCarWrapper: CantFindCarResultWrapper,
    private val resourceHelper: ResourceHelper,
    private val timeHelper: TimeHelper,
    private val persistenceHelper: PersistenceHelper,
    private val tracker: Tracker
) {
    /**
     * Mirrors the persisted flag; it is re-read in execute, startWaitingForCar and
     * checkWaitingForCar and cleared in stopWaitingForCar.
     */
    var isWaitingCar = false
    /**
     * Non-null while a timer is scheduled, so startTimer never launches a second one.
     */
    var timerCoroutineJob: Job? = null

    private val _waitingForCarBannerFlow = MutableStateFlow<BannerData?>(null)
    val waitingForCarBannerFlow = _waitingForCarBannerFlow as StateFlow<BannerData?>
    /**
     * Scope the timer coroutine runs in; MainScope uses the main dispatcher.
     */
    var scope: CoroutineScope = MainScope()

    suspend fun execute(
        trip: Trip,
        onTimeout: () -> Unit
    ): CantFindCarResultEvent {
        // Cancellation is rethrown so the caller's coroutine still cancels; every other exception
        // becomes ShowError.
        return try {
            isWaitingCar =
                persistenceHelper.readBooleanEntry(deriveKeyToken(trip.reservationId))

            // Fast path that skips the remote lookup; it falls through to the lookup when
            // handleActiveWaiting yields null.
            if (isWaitingCar && checkTripInWaitingRange(trip) != null) {
                var canFindCarResultEvent: CantFindCarResultEvent? = handleActiveWaiting(trip)
                if (canFindCarResultEvent != null) {
                    return canFindCarResultEvent
                }
            }

            val cantFindCarResult =
                cantFindCarWrapper.getCantFindCarWithTiming(
                    true,
                    trip.reservationId,
                    onTimeout
                )

            if (cantFindCarResult.result is Result.Success) {
                // A success without data is treated as an error.
                val data = cantFindCarResult.result.data ?: return ShowError

                tracker.track(
                    Tracker.TrackableAction.CANT_FIND_CAR_BUTTON_TAPPED,
                    mutableMapOf(
                        Pair("Is At Home Location", data.atHomeLocation),
                        Pair("Still Waiting", isWaitingCar),
                    )
                )

                // Being at the home location takes precedence over every delay check below.
                if (data.atHomeLocation) {
                    return NavigateToVehicleDetails(trip)
                }
                // One to ten minutes late: without a waitForCar value this goes to the waiting
                // screens, and to ShowError if the trip has no start time.
                if (!data.previousTripEnded &&
                    !data.atHomeLocation &&
                    data.delayStatusPreviousBooking == DelayStatusAction.OneToTenMinutesLate
                ) {
                    if (data.waitForCar == null) {
                        val activeWaitingEvent = handleActiveWaiting(trip)
                        return activeWaitingEvent ?: ShowError
                    } else {
                        return NavigateToHelpOptions(trip.reservationId)
                    }
                }

                // More than ten minutes late always leads to help options, whatever waitForCar
                // holds.
                if (!data.previousTripEnded &&
                    !data.atHomeLocation &&
                    data.delayStatusPreviousBooking == DelayStatusAction.MoreThanTenMinutesLate
                ) {
                    return NavigateToHelpOptions(trip.reservationId)
                }

                // Any other combination, such as a previous trip that has ended, falls through to
                // ShowError.
                ShowError
            } else {
                ShowError
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            ShowError
        }
    }

    private fun handleActiveWaiting(trip: Trip): CantFindCarResultEvent? {
        // In range gives the thank-you screen; past the ten-minute mark gives the still-waiting
        // screen. Null comes back only when the trip has no start time.
        val isInWaitingRange = checkTripInWaitingRange(trip)
        val tripStartTime = trip.startTime
        return if (tripStartTime != null && isInWaitingRange != null) {
            if (isInWaitingRange) {
                NavigateToThankYouWaiting(tripStartTime)
            } else {
                NavigateToStillWaiting(
                    ChangeCarOrCancelTripData(trip.reservationId, true)
                )
            }
        } else {
            null
        }
    }

    /**
     * Builds a change-car search that excludes the current vehicle; a null account number becomes
     * an empty string.
     */
    fun createSearchCriteria(trip: Trip): SearchCriteria =
        SearchCriteria(
            searchLocation = trip.searchLocation,
            roundTripStart = trip.startTime,
            roundTripEnd = trip.endTime,
            serviceType = trip.serviceType,
            fromChangeCar = true,
            bookingId = trip.reservationId,
            excludedVehicleId = trip.vehicle.id,
            searchTrackingSource = SearchTrackingSource.SELF_MOVE,
            accountId = trip.accountNumber ?: ""
        )

    suspend fun startWaitingForCar(tripEndTime: LocalDateTime, reservationId: String) {
        isWaitingCar =
            persistenceHelper.readBooleanEntry(deriveKeyToken(reservationId))
        // Example: an end time 240 s ahead gives 240 > -600, so a timer of abs(-600 - 240) = 840 s
        // runs, ending ten minutes after the end time. A diff of -700 cancels the timer and shows
        // the still-waiting banner instead.
        val diffInSeconds = timeHelper.secondsUntil(time = tripEndTime)
        val isTimeGreaterThanThreshold = diffInSeconds > STILL_WAITING_DISTANCE_IN_SECONDS

        if (isTimeGreaterThanThreshold) {
            startTimer(
                abs(STILL_WAITING_DISTANCE_IN_SECONDS - diffInSeconds),
                tripEndTime,
                reservationId
            )
        } else {
            cancelTimer()
        }
        // The banner is emitted on both branches, so observers always see the current stage.
        _waitingForCarBannerFlow.emit(
            getWaitingBannerData(isTimeGreaterThanThreshold, tripEndTime)
        )
    }

    /**
     * With a null reservationId the persisted flag stays stored and only in-memory state and the
     * timer are cleared.
     */
    suspend fun stopWaitingForCar(reservationId: String? = null) {
        if (reservationId != null) {
            persistenceHelper.deleteEntry(deriveKeyToken(reservationId))
        }
        isWaitingCar = false
        cancelTimer()
        _waitingForCarBannerFlow.emit(null)
    }

    private fun startTimer(timerInSeconds: Long, tripEndTime: LocalDateTime, reservationId: String) {
        if (timerCoroutineJob == null) {
            timerCoroutineJob = scope.launch {
                // The extra second puts secondsUntil just below -600 at wake-up. The re-entry then
                // takes the still-waiting branch instead of scheduling again.
                delay((timerInSeconds + 1).seconds.inWholeMilliseconds)
                checkWaitingForCar(tripEndTime, reservationId)
            }
        }
    }

    private fun cancelTimer() {
        timerCoroutineJob?.cancel()
        timerCoroutineJob = null
    }

    suspend fun checkWaitingForCar(tripEndTime: LocalDateTime, reservationId: String) {
        // Continues only if the persisted flag is still set, so a stop before the timer fires ends
        // the cycle.
        isWaitingCar =
            persistenceHelper.readBooleanEntry(deriveKeyToken(reservationId))
        if (isWaitingCar) {
            startWaitingForCar(tripEndTime, reservationId)
        }
    }

    /**
     * Null when the trip has no start time; callers treat null as "cannot decide".
     */
    private fun checkTripInWaitingRange(trip: Trip): Boolean? =
        trip.startTime?.let { startTime ->
            val timeUntil = timeHelper.secondsUntil(startTime)
            timeUntil > STILL_WAITING_DISTANCE_IN_SECONDS
        }

    fun deriveKeyToken(reservationId: String) = "${reservationId}_$WAITING_FOR_CAR_KEY"

    /**
     * The waiting banner shows the end time plus ten minutes, which matches the threshold. The
     * still-waiting banner adds a chevron.
     */
    private fun getWaitingBannerData(
        isTripInWaitingRange: Boolean,
        tripEndTime: LocalDateTime
    ) = if (isTripInWaitingRange) {
        BannerData(
            tag = "WAITING_FOR_CAR_TAG",
            bgColor = bgWarning,
            titleText = resourceHelper.getString(R.string.banner_waiting_for_car_title),
            descriptionText = resourceHelper.getString(
                R.string.banner_waiting_for_car_description,
                timeHelper.friendlyTimeFormatWithExtension(
                    tripEndTime.plusMinutes(10)
                )
            )
        )
    } else {
        BannerData(
            tag = "STILL_WAITING_FOR_CAR_TAG",
            bgColor = bgWarning,
            titleText = resourceHelper.getString(R.string.banner_still_waiting_car_title),
            descriptionText = resourceHelper.getString(R.string.banner_still_waiting_car_description),
            rightIcon = BannerRightIcon.CHEVRON
        )
    }
}
