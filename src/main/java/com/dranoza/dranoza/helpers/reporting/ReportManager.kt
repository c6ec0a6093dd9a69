package com.dranoza.dranoza.helpers.reporting

import android.util.Log
import androidx.annotation.VisibleForTesting
import com.dranoza.dranoza.helpers.CoroutineDispatcherFactory
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.reporting.EMPTY_REPORT
import com.dranoza.dranoza.reporting.Report
import com.dranoza.dranoza.reporting.ReportingRepository
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.drive.checkinhub.VehicleConditionReportData
import com.dranoza.dranoza.ui.drive.checkinhub.VehicleConditionReportUseCase
import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData
import com.dranoza.dranoza.ui.drive.reporting.ReportingMode
import com.dranoza.dranoza.ui.drive.reporting.ReportingNavigationState
import java.io.File
import java.time.Duration
import java.time.Instant
import java.time.ZonedDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

private val TAG = "ReportManager"
internal const val REPORT_MANAGER_CONDITION_REPORTING_VERSION = 2
internal const val OTHER_CATEGORY_ID = "other_condition"
internal const val MINIMAL_PROGRESS_FOR_SUBMIT = 70
internal const val START_TIMER_VALUE = 600
internal const val MIN_POSITIVE_RATING_VALUE = 4

/**
 * Handles pertinent data to the active report. Each field description details the business logic
 * for how and when the fields change state.
 */
@Suppress("LongParameterList")
@Singleton
class ReportManager @Inject constructor(
    private val timeHelper: TimeHelper,
    private val reportingRepository: ReportingRepository,
    private val coroutineDispatcherFactory: CoroutineDispatcherFactory,
    private val useCase: VehicleConditionReportUseCase
) {
    var showCameraOverlay = true
    private var changedNotNotified = false
    private var timerHasBeenStarted = false
    private var timerCoroutineJob: Job? = null
    private var receivedTimerValue = 600
    var interiorPhotosDeletedCount = 0
    var exteriorPhotosDeletedCount = 0

    /**
     * The main CoroutineScope for this object.
     */
    private var scope: CoroutineScope = MainScope()

    /**
     * The current check in flow time in seconds. Initially 10 minutes.
     */
    @VisibleForTesting
    val _inspectionTimerFlow = MutableStateFlow(600)
    val inspectionTimerFlow: StateFlow<Int> = _inspectionTimerFlow

    /**
     * A [StateFlow<InspectionState>] that is responsible for observing and responding to inspection
     * state changes and it's impact to the report.
     */
    private val _inspectionStateFlow = MutableStateFlow(InspectionState.NOT_APPLICABLE)
    val inspectionStateFlow: StateFlow<InspectionState> = _inspectionStateFlow

    private var saveJob: Job? = null

    /**
     * The handle for the pertinent data to our inspection. Every new value is saved to the repository.
     */
    private var report: Report by Delegates.observable(EMPTY_REPORT) { _, _, newReport ->
        val previousSave = saveJob
        saveJob = scope.launch(coroutineDispatcherFactory.IO) {
            // Every assignment to report launches its own save on the io dispatcher, so a method
            // that copies the report several times, such as addPhoto followed by incrementProgress
            // and markChanged, schedules several saves. Each save waits for the previous one.
            previousSave?.join()
            reportingRepository.saveReport(newReport)
        }
    }

    init {
        scope.launch {
            inspectionStateFlow.collect {
                // The copy happens when this collector runs on the main dispatcher, not inside
                // updateState. Until then report.inspectionState can differ from the flow, and
                // each copy also triggers a save.
                report = report.copy(inspectionState = it)
            }
        }
    }

    /**
     * Public facing method to add a new photo to the report for the given mode. The first photo of
     * a mode increments the progress.
     *
     * @param photo The [PhotoData] to add.
     * @param reportingMode The [ReportingMode] to determine reporting type.
     */
    fun addPhoto(photo: PhotoData, reportingMode: ReportingMode) {
        when (reportingMode) {
            ReportingMode.INTERIOR -> {
                report = report.copy(interiorPhotos = report.interiorPhotos + photo)
                // Progress is counted when the list goes from empty to one photo. Later photos of
                // the same mode do not add to it.
                if (report.interiorPhotos.size == 1) incrementProgress()
            }
            ReportingMode.EXTERIOR -> {
                report = report.copy(exteriorPhotos = report.exteriorPhotos + photo)
                if (report.exteriorPhotos.size == 1) incrementProgress()
            }
            // This leaves the report unchanged and is not marked as a change.
            ReportingMode.ENDING_TRIP -> return
        }
        markChanged(true)
    }

    /**
     * Facing interface for adding a new report. This method will increment the current progress
     * as well as indicate that a change has been made to the state of the report.
     *
     * @param reportingMode - Mode such as INTERIOR or EXTERIOR
     * @param categoriesSelected - Groups of Damage or Dirty categories selected
     */
    fun addReport(reportingMode: ReportingMode, categoriesSelected: Map<String, String>) {
        if (reportingMode == ReportingMode.INTERIOR) {
            // An equal map is a no-op. A stored null never equals the argument, so the first call
            // always stores it. toMap keeps a copy apart from the caller's map.
            if (categoriesSelected != interiorCategoriesSelected) {
                addInteriorReport(categoriesSelected.toMap())
                markChanged(true)
            }
        } else if (categoriesSelected != exteriorCategoriesSelected) {
            addExteriorReport(categoriesSelected.toMap())
            markChanged(true)
        }
    }

    val checkInStarted: Boolean
        get() = report.progress > 0 // Check in progress starts at 10

    /**
     * Indicates the state of the report instance. The report is in EDIT mode if the inspection state
     * is EDIT INSPECTION.
     */
    fun isEditableReport(): Boolean = inspectionStateFlow.value == InspectionState.EDIT_INSPECTION

    /**
     * Obtains each category selected on interior report.
     */
    private val interiorCategoriesSelected: Map<String, String>?
        get() = report.interiorCategoriesSelected

    /**
     * If the current report is missing photos.
     * @return true if the interior or the exterior photos are missing, otherwise, false.
     */
    fun whetherPhotosWasNotTaken(): Boolean {
        return report.interiorPhotos.isEmpty() || report.exteriorPhotos.isEmpty()
    }

    /**
     * Handles progress state for the car image carousel after taking photos. If no photos
     * or ratings have been taken user will go to CameraScreen. If there are photos, but no rating
     * user will go to GalleryScreen. If there is a rating and categories were selected, take user to
     * category selection screen, otherwise to the rating screen.
     *
     * @param reportingMode The active mode for the current operation.
     * @return Calculated navigation request for the destination.
     */
    @Suppress("ComplexMethod")
    fun getReportingProgressState(reportingMode: ReportingMode): ReportingNavigationState? {
        val photos = when (reportingMode) {
            ReportingMode.INTERIOR -> interiorPhotos
            ReportingMode.EXTERIOR -> exteriorPhotos
            ReportingMode.ENDING_TRIP -> emptyList()
        }

        val reportRating = when (reportingMode) {
            ReportingMode.INTERIOR -> interiorRating
            ReportingMode.EXTERIOR -> exteriorRating
            ReportingMode.ENDING_TRIP -> null
        }

        val categories = when (reportingMode) {
            ReportingMode.INTERIOR -> interiorCategoriesSelected
            ReportingMode.EXTERIOR -> exteriorCategoriesSelected
            ReportingMode.ENDING_TRIP -> emptyMap()
        }

        // The order of these checks matters. With a rating, the gallery is skipped even when no
        // photos exist. ENDING_TRIP has no photos and no rating, so it always navigates to the
        // camera.
        return when {
            photos.isEmpty() && reportRating == null -> ReportingNavigationState.NAVIGATE_TO_CAMERA
            reportRating == null -> ReportingNavigationState.NAVIGATE_TO_GALLERY
            categories?.isNotEmpty() == true -> ReportingNavigationState.NAVIGATE_TO_CATEGORIES
            else -> ReportingNavigationState.NAVIGATE_TO_RATING
        }
    }

    @VisibleForTesting
    val vehicleId: String
        get() = report.vehicleId

    val interiorPhotos: List<PhotoData>
        get() = report.interiorPhotos

    val exteriorPhotos: List<PhotoData>
        get() = report.exteriorPhotos

    /**
     * @return [Rating] container for the interior condition.
     */
    @VisibleForTesting
    val interiorRating: Rating?
        get() = report.interiorRating

    /**
     * @return [Rating] container for the exterior condition.
     */
    @VisibleForTesting
    val exteriorRating: Rating?
        get() = report.exteriorRating

    /**
     * Retrieves damage or dirty categories for the currently state.
     */
    fun getSelectedCategories(reportingMode: ReportingMode): Map<String, String>? {
        // Every mode other than INTERIOR reads the exterior selection.
        return if (reportingMode == ReportingMode.INTERIOR) interiorCategoriesSelected
        else exteriorCategoriesSelected
    }

    fun showCameraOverlay(show: Boolean) {
        showCameraOverlay = show
    }

    @VisibleForTesting
    val tripId: String
        get() = report.tripId

    /**
     * Whether or not the interior rating flow has been started.
     */
    private val interiorModeStarted: Boolean
        get() = report.interiorModeStarted

    /**
     * Whether or not the exterior rating flow has been started.
     */
    private val exteriorModeStarted: Boolean
        get() = report.exteriorModeStarted

    val progress: Int
        get() = report.progress

    /**
     * @return the time left until the check in window of the started trip elapses, or null if the
     * trip has no start time.
     */
    private val timeLeftForCheckIn: Duration?
        get() = tripStartedAt?.let {
            // For example, a ride started at 10:00 with a 600 second window allows check in until
            // 10:10.
            val allowedCheckInTime = it.plus(checkInWindow)
            timeHelper.until(allowedCheckInTime)
        }

    /**
     * @return A report's check in duration in seconds.
     */
    private val checkInWindow: Duration
        get() = Duration.ofSeconds(report.checkinWindowSeconds)

    private val exteriorCategoriesSelected: Map<String, String>?
        get() = report.exteriorCategoriesSelected

    private val tripStartedAt: Instant?
        get() = report.rideStartTime

    /**
     * @return Whether or not a check in is needed during the initial unlocking.
     */
    fun checkinNeeded(): Boolean {
        return inspectionStateFlow.value == InspectionState.INITIAL_UNLOCKING
    }

    /**
     * @param tracker [Tracker] logging for current model set.
     */
    fun submit(tracker: Tracker) {
        // This is a structural comparison with EMPTY_REPORT, so a report with any field changed,
        // inspectionState included, gets past it.
        if (report == EMPTY_REPORT) return
        if (reportNotSubmitted()) {
            val data = VehicleConditionReportData()
            // Missing selections are sent as no reasons and an empty comment.
            val scrubbedInterior = interiorCategoriesSelected ?: emptyMap()
            val scrubbedExterior = exteriorCategoriesSelected ?: emptyMap()

            data.reportTimestamp = ZonedDateTime.now()
            data.addTripDetails(vehicleId, tripId)

            // Only the category keys are sent as reasons. The free text under "other_condition" is
            // sent separately as the comment, or as "" when absent.
            val cleanReasons = scrubbedInterior.entries.map { it.key }
            val comments = scrubbedInterior["other_condition"] ?: ""
            data.addCleanlinessData(
                cleanReasons,
                comments,
                interiorPhotos.toSubmissionMap()
            )

            val damageReasons = scrubbedExterior.entries.map { it.key }
            val damageDescription = scrubbedExterior["other_condition"] ?: ""
            data.addDamageReportData(
                damageReasons,
                damageDescription,
                exteriorPhotos.toSubmissionMap()
            )

            interiorRating?.let { data.addCleanlinessRating(it.id, it.name) }
            exteriorRating?.let { data.addDamageRating(it.id, it.name) }

            useCase.postVehicleConditionReport(data)

            // The state becomes EDIT_INSPECTION, so isEditableReport is true afterwards. Tracking
            // runs after the state change but before submitted is set.
            updateState(InspectionState.EDIT_INSPECTION)
                .also { trackSubmitReport(tracker) }
            // This runs before submitted is set, and with false it leaves submitted untouched. Any
            // later markChanged(true) sets submitted back to false, so the next submit posts
            // again.
            markChanged(false)
            this.report = report.copy(submitted = true)
            Log.d(TAG, "submit: ${this.report.submitted}")
        }
    }

    fun trackSubmitReport(tracker: Tracker) {
        // A missing rating is tracked as value 0 and name "null".
        val map = mapOf(
            "Reservation ID" to tripId,
            "Vehicle ID" to vehicleId,
            "Time Remaining" to inspectionTimerFlow.value,
            "Interior Photos Submitted Count" to interiorPhotos.size,
            "Exterior Photos Submitted Count" to exteriorPhotos.size,
            "Interior Photos Deleted" to interiorPhotosDeletedCount,
            "Exterior Photos Deleted" to exteriorPhotosDeletedCount,
            "Interior Rating Value" to (interiorRating?.ratingValue ?: 0),
            "Interior Rating Name" to (interiorRating?.name ?: "null"),
            "Exterior Rating Value" to (exteriorRating?.ratingValue ?: 0),
            "Exterior Rating Name" to (exteriorRating?.name ?: "null"),
            "Autosent" to false,
            "Source" to "Pre-trip"
        )
        tracker.track(Tracker.TrackableAction.SUBMITTED_INSPECTION, map)
    }

    /**
     * Returns whether there were changes not yet notified and clears that flag.
     * @return Whether or not the report has changed.
     */
    fun testAndClearUnnotifiedChanges(): Boolean {
        // The flag is read before it is cleared, so only the first call after a change returns
        // true.
        val wasChanged = changedNotNotified
        markChanged(false)
        return wasChanged
    }

    /**
     * Used for checking damage and clean checks.
     * @return whether or not a new state has changed.
     */
    fun hasNewChanges(): Boolean {
        return changedNotNotified
    }

    /**
     * Report data created, but not persisted to a server.
     */
    fun reportNotSubmitted(): Boolean {
        return !report.submitted
    }

    /**
     * Marks the rating option of the given mode as started, incrementing the progress the first time.
     *
     * @param reportingMode - Mode such as INTERIOR or EXTERIOR
     */
    fun rateOptionStarted(reportingMode: ReportingMode) {
        report = when (reportingMode) {
            ReportingMode.INTERIOR -> {
                // Returning here skips the assignment, so an already started mode neither adds
                // progress nor saves.
                if (interiorModeStarted) return
                incrementProgress()
                report.copy(interiorModeStarted = true)
            }
            ReportingMode.EXTERIOR -> {
                if (exteriorModeStarted) return
                incrementProgress()
                report.copy(exteriorModeStarted = true)
            }
            ReportingMode.ENDING_TRIP -> return
        }
    }

    /**
     * @param reportingMode - Mode such as INTERIOR or EXTERIOR
     * @param rating - Rating from the front-end.
     */
    fun setRating(reportingMode: ReportingMode, rating: Rating) {
        when (reportingMode) {
            ReportingMode.INTERIOR -> setInteriorRating(rating)
            ReportingMode.EXTERIOR -> setExteriorRating(rating)
            ReportingMode.ENDING_TRIP -> return
        }
    }

    /**
     * Clears the current in progress report.
     */
    fun clear(trip: Trip? = null) {
        stopInspectionTimer()
        // The timer goes back to the last trip's window in seconds, or 600 before any trip was
        // started here.
        _inspectionTimerFlow.value = receivedTimerValue
        // No trip, or a round trip, starts at AT_THE_CAR. Every other service type has no
        // inspection.
        _inspectionStateFlow.value = when {
            trip == null -> InspectionState.AT_THE_CAR
            trip.serviceType == ServiceType.ROUND_TRIP -> InspectionState.AT_THE_CAR
            else -> InspectionState.NOT_APPLICABLE
        }
        this.report = EMPTY_REPORT
        markChanged(false)
    }

    /**
     * To reset the inspection state.
     */
    fun resetState() {
        _inspectionStateFlow.value = InspectionState.AT_THE_CAR
    }

    /**
     * Updates the state of the inspection.
     * @param state The [InspectionState] to use for the report.
     */
    fun updateState(state: InspectionState) {
        _inspectionStateFlow.value = state
    }

    /**
     * Moves the inspection to its finishing state and sets the initial check in progress.
     */
    fun onStartCheckIn() {
        if (checkInStarted) return
        updateState(InspectionState.FINISH_INSPECTION)
        // Progress 10 marks check in as started, and the checkInStarted guard keeps a second call
        // from resetting it.
        report = report.copy(progress = 10) // Each progress indicator is 10 count
    }

    @VisibleForTesting
    fun onTripLoaded(tripInProgress: Trip) {
        // The same reservation id means this report is already loaded, so the in-memory report and
        // any running timer are kept as they are.
        if (tripInProgress.reservationId == tripId) { // Trip restored
            return
        }
        reportingRepository.reportByTrip(tripInProgress)?.let {
            var loadedReport = it
            // Check for a fresh check out
            if (tripInProgress.canBeEnded() && tripInProgress.hasBeenStarted()) {
                if (it.inspectionState == InspectionState.AT_THE_CAR) {
                    loadedReport = it.copy(inspectionState = InspectionState.START_INSPECTION)
                }
            }
            report = loadedReport
            updateState(loadedReport.inspectionState)
            // This does nothing when the report has no ride start time. A negative remaining time
            // marks the check in time as exceeded without starting the timer.
            updateTimer()
        } ?: startNewTrip(tripInProgress)
    }

    /**
     * Starts a fresh report for the given trip using the trip's check in window.
     */
    private fun startNewTrip(trip: Trip) {
        // This is set before clear so that clear resets the timer flow to the new window. For
        // example, a 15 minute window gives 900 seconds, which is also stored as the report's
        // check in window.
        receivedTimerValue = trip.checkInWindowMinutes * 60
        clear(trip)
        report = Report(
            trip.reservationId,
            trip.vehicle.id,
            receivedTimerValue.toLong(),
            inspectionState = InspectionState.AT_THE_CAR
        )
    }

    /**
     * Starts the inspection, records the ride start time and starts the inspection timer.
     */
    fun onStartTrip() {
        updateState(InspectionState.START_INSPECTION)
        report = report.copy(rideStartTime = timeHelper.currentInstant)
        // The countdown starts from the current flow value. It does nothing if a timer is already
        // running.
        startInspectorTimer()
    }

    /**
     * First operation attempt to unlock during check in/check out process.
     */
    fun onInitialLockAttempt() {
        updateState(InspectionState.INITIAL_UNLOCKING)
    }

    /**
     * Counts the inspection timer down once per second. When it reaches zero the allowed time is
     * marked as exceeded and the timer is stopped.
     */
    private fun startInspectorTimer() {
        // If the timer has already been started, then we do nothing until the timer finishes
        // and stops.
        if (timerHasBeenStarted) return
        timerHasBeenStarted = true
        timerCoroutineJob =
            scope.launch {
                // This counts down one per second, so 600 takes about ten minutes. Cancelling
                // interrupts the delay, so a cancelled timer never reaches checkinTimeExpired.
                while (_inspectionTimerFlow.value > 0) {
                    delay(1000L)
                    _inspectionTimerFlow.value = _inspectionTimerFlow.value - 1
                }
                // This runs only when the count reaches zero normally. stopInspectionTimer then
                // clears the flag so a later start can run again.
                checkinTimeExpired()
                stopInspectionTimer()
            }
    }

    /**
     * Cancels the coroutine job and tells the system that the timer is stopped.
     */
    private fun stopInspectionTimer() {
        // The job reference is not cleared, and cancelling a finished job has no effect.
        timerCoroutineJob?.cancel()
        timerHasBeenStarted = false
    }

    private fun markChanged(hasNewChanges: Boolean) {
        changedNotNotified = hasNewChanges
        if (hasNewChanges) {
            // Any change reopens the report for submission.
            report = report.copy(submitted = false)
        }
        Log.d(TAG, "markChanged: ${report.submitted}")
    }

    /**
     * Update the timer to allow or disable the [InspectionState].
     */
    private fun updateTimer() {
        timeLeftForCheckIn?.let {
            if (it.isNegative) {
                checkinTimeExpired()
            } else {
                // toMinutes truncates, so the restored timer is whole minutes only. For example, 9
                // min 59 s left gives 540 seconds. If the timer is already running, only the value
                // is replaced and the countdown goes on from it.
                _inspectionTimerFlow.value = it.toMinutes().toInt() * 60
                startInspectorTimer()
            }
        }
    }

    /**
     * Marks the inspection as having exceeded the allowed check in time.
     */
    private fun checkinTimeExpired() {
        _inspectionStateFlow.value = InspectionState.ALLOWED_TIME_EXCEEDED
    }

    /**
     * Sets the interior rating from the data passed on from the front-end.
     *
     * @param rating The user's selected rating for the current report.
     */
    private fun setInteriorRating(rating: Rating) {
        val current = interiorRating
        // Setting an equal rating changes nothing and is not marked as a change. Only the first
        // rating of a mode adds progress.
        if (current == rating) return
        if (current == null) incrementProgress()
        this.report = this.report.copy(interiorRating = rating)
        markChanged(true)
    }

    /**
     * Sets the exterior rating from the data passed on from the front-end.
     *
     * @param rating The user's selected rating for the current report.
     */
    private fun setExteriorRating(rating: Rating) {
        val current = exteriorRating
        if (current == rating) return
        if (current == null) incrementProgress()
        report = report.copy(exteriorRating = rating)
        markChanged(true)
    }

    /**
     * Increments the progress of the current report by 10. Note that the maximum progress is 90%.
     */
    private fun incrementProgress() {
        val progress = report.progress
        // Progress moves in steps of 10 and is capped at 90. For example, 80 becomes 90, and 90
        // stays at 90.
        report = report.copy(progress = (progress + 10).coerceAtMost(90))
    }

    /**
     * Adds an exterior report to our current state based on the user's selected categories.
     * In the instance where all conditions have been met, then our progress state is incremented.
     * @param categoriesSelected Groups of Damage categories selected
     */
    private fun addExteriorReport(categoriesSelected: Map<String, String>) {
        // Progress rises only when the stored selection was null or empty. A non-empty new
        // selection counts at once. An empty one counts only if the rating value is at least 4,
        // and no rating counts as 0. Replacing an existing non-empty selection never adds
        // progress.
        val categoriesEmpty = exteriorCategoriesSelected?.isEmpty() ?: true
        val requestEmpty = categoriesSelected.isEmpty()
        val rating = exteriorRating?.ratingValue ?: 0
        report = report.copy(exteriorCategoriesSelected = categoriesSelected)
        when {
            categoriesEmpty -> {
                when {
                    requestEmpty -> {
                        if (rating >= 4) incrementProgress()
                    }
                    else -> incrementProgress()
                }
            }
        }
    }

    /**
     * Adds an interior report to our current state based on the user's selected categories.
     * In the instance where all conditions have been met, then our progress state is incremented.
     * @param categoriesSelected Groups of Damage categories selected
     */
    private fun addInteriorReport(categoriesSelected: Map<String, String>) {
        // This local copy shadows the property. The categories and rating below are still read
        // before the report is replaced.
        val report = this.report
        val categoriesEmpty = interiorCategoriesSelected?.isEmpty() ?: true
        val requestEmpty = categoriesSelected.isEmpty()
        val rating = interiorRating?.ratingValue ?: 0
        this.report = report.copy(interiorCategoriesSelected = categoriesSelected)

        when {
            categoriesEmpty -> {
                when {
                    requestEmpty -> {
                        if (rating >= 4) incrementProgress()
                    }
                    else -> incrementProgress()
                }
            }
        }
    }

    /***
     * Removes a photo from this instance's current report and counts the removal for the
     * submission tracking. If the current mode is [ReportingMode.ENDING_TRIP] nothing is removed.
     *
     * @param file The reference to the actual [File].
     * @param mode The [ReportingMode] that will indicate where to remove the [File].
     */
    fun removePhoto(file: File, mode: ReportingMode) {
        val currentReport = report
        when (mode) {
            ReportingMode.INTERIOR -> {
                // The deletion is counted even when no photo matches the file.
                interiorPhotosDeletedCount++
                report = currentReport.copy(interiorPhotos = interiorPhotos.filter { it.file != file })
            }
            ReportingMode.EXTERIOR -> {
                exteriorPhotosDeletedCount++
                report = currentReport.copy(exteriorPhotos = exteriorPhotos.filter { it.file != file })
            }
            ReportingMode.ENDING_TRIP -> return
        }
        markChanged(true)
    }

    fun ratingData(): RatingData {
        return RatingData(exteriorRating, interiorRating)
    }
}

/**
 * Photos that share a file collapse into one entry, and the last photo's timestamp wins.
 */
internal fun List<PhotoData>.toSubmissionMap(): Map<File, String> {
    return associate { Pair(it.file, it.timeStamp) }
}
