/*
 * Drives a check-in screen where the user rates the exterior and the interior of a trip's vehicle,
 * then submits or skips the check-in. The screen calls initialize first; it binds the trip, loads
 * the shared condition-report data for the reservation and fetches the driver in the background.
 * Tapping a section stores the report data in the use case and emits a navigation request to the
 * rating screen. That screen's result comes back through handleOnResult, which reloads the report
 * data and marks the section done. Completion flags and section texts live in the
 * SavedStateHandle, while the view state is rebuilt from them and posted to the UI.
 */
package com.dranoza.dranoza.ui.drive.checkinhub

import android.os.Build
import android.os.Bundle

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.launch
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.EventAttribute.Attribute.CALL_DRANOZA_CHECK_IN
import com.dranoza.dranoza.tracking.Tracker.TrackableAction
import com.dranoza.dranoza.tracking.Tracker.TrackableAction.CALL_DRANOZA_ACTION
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.architecture.BooleanSavedStateDelegate
import com.dranoza.dranoza.ui.architecture.SavedStateDelegate
import com.dranoza.dranoza.ui.drive.checkin.CheckInNavigationRequest
import com.dranoza.dranoza.ui.drive.report.reportrating.ReportRatingNavigationRequest
import com.dranoza.dranoza.ui.drive.reporting.ReportingMode

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.properties.Delegates

/**
 * Most methods read the lateinit trip, entry method or report data, so initialize must run before
 * any click, result or skip handler; calling one earlier throws
 * UninitializedPropertyAccessException.
 */
@HiltViewModel
class CheckInHubViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val driverRepository: DriverRepository,
    private val persistenceHelper: PersistenceHelper,
    private val timeHelper: TimeHelper,
    private val vehicleConditionReportUseCase: VehicleConditionReportUseCase,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel(tools) {

    private lateinit var trip: Trip
    /**
     * Assigned from the navigation request in initialize, but nothing else in this class reads it.
     */
    private var eventAttribute: EventAttribute? = null
    /**
     * Passed as the source of each rating navigation request.
     */
    private lateinit var entryMethodAttribute: EventAttribute

    /**
     * Holds the report for the current reservation. It is replaced each time a rating result
     * arrives, so it always reflects the use case's latest copy.
     */
    @VisibleForTesting
    lateinit var vehicleConditionReportData: VehicleConditionReportData

    /**
     * Not saved in the SavedStateHandle, so it only stops a second initialize on the same
     * instance.
     */
    private var isInitialized = false

    /**
     * These flags and the two detail texts are backed by the SavedStateHandle, so a finished
     * section stays marked after state is restored. The texts stay null until a rating result sets
     * them.
     */
    private var isExteriorRatingDone by BooleanSavedStateDelegate(IS_EXTERIOR_RATING_DONE_KEY)
    private var isInteriorRatingDone by BooleanSavedStateDelegate(IS_INTERIOR_RATING_DONE_KEY)
    private var interiorDetailText by SavedStateDelegate<String>(INTERIOR_DETAIL_KEY)
    private var exteriorDetailText by SavedStateDelegate<String>(EXTERIOR_DETAIL_KEY)

    /**
     * Fallback texts, used when a rating result carries no title or no saved text exists yet.
     */
    private val exteriorDetailTextDefault =
        resourceHelper.getString(R.string.check_in_hub_exterior_sub_title)

    private val interiorDetailTextDefault =
        resourceHelper.getString(R.string.check_in_hub_interior_sub_title)
    /**
     * Becomes true once the dialer is opened and is reported as "MS Called" in the completion
     * event.
     */
    private var isMemberServicesCalled = false
    /**
     * Captured when the view model is built; the time-spent attribute is measured from this
     * instant.
     */
    private var startTime = timeHelper.getCurrentInstant()
    private lateinit var homeCountryISO: String

    /**
     * Stays null until the driver request succeeds, so a call tapped before then passes null to
     * openDialer.
     */
    private var memberServicesPhoneNumber: String? = null

    private val _viewState = MutableLiveData<CheckInHubViewState>()
    val viewState: LiveData<CheckInHubViewState> = _viewState

    /**
     * Fired only after a submit; onSkip finishes through actionFinish instead.
     */
    val actionFinishCheckInHub = SingleLiveAction()
    val navigateToReportRatingEvent = SingleLiveEvent<ReportRatingNavigationRequest>()

    /**
     * Every assignment posts the new state to _viewState. Because postValue is asynchronous,
     * viewState.value can briefly lag behind this field.
     */
    private var viewStateData: CheckInHubViewState by Delegates.observable(CheckInHubViewState()) { _, _, newState: CheckInHubViewState ->
        _viewState.postValue(newState)
    }

    /**
     * Tracks the call action, opens the dialer with the member-services number and records the
     * call for the completion event.
     */
    fun onCallDranozaClicked() {
        track(
            CALL_DRANOZA_ACTION,
            CALL_DRANOZA_CHECK_IN
        )
        openDialer(memberServicesPhoneNumber)
        isMemberServicesCalled = true
    }

    fun onSkip() {
        // Order matters: the first-exit event is recorded with the skip destination before the
        // completion event marks the check-in as skipped.
        checkFirstExit(CHECK_IN_HUB_SKIP_BOTTOM_SHEET)
        trackCheckInHubTimeSpent(true)
        actionFinish.call()
    }

    /**
     * Clears the check-in state held by the use case, so report data stored for the rating screens
     * does not outlive this screen.
     */
    fun onDestroy() {
        vehicleConditionReportUseCase.clearCheckInUseCase()
    }

    /**
     * Keeps only the member-services phone number from the fetched driver.
     */
    @VisibleForTesting
    private fun driverSuccess(driver: Driver) {
        memberServicesPhoneNumber = driver.memberServicesPhone
    }

    /**
     * Non-cancelable prompt for a skip before any section is done. Confirming runs onSkip.
     */
    private fun getSkipCheckInPhotosNotTaken() =
        bottomSheetHelper.getBottomSheetData(
            titleTextId = R.string.skip_check_in_hub_title,
            promptTextId = R.string.skip_check_in_hub_body,
            buttonLabelId = R.string.skip_check_in_hub_skip,
            cancelButtonLabelId = R.string.skip_check_in_hub_dont_skip,
            buttonListener = ::onSkip,
            isCancelable = false,
        )

    /**
     * Same prompt as above but with a body for when some photos were already taken.
     */
    private fun getSkipCheckInPhotosTaken() =
        bottomSheetHelper.getBottomSheetData(
            titleTextId = R.string.skip_check_in_hub_title,
            promptTextId = R.string.skip_check_in_hub_photos_taken_body,
            buttonLabelId = R.string.skip_check_in_hub_skip,
            cancelButtonLabelId = R.string.skip_check_in_hub_dont_skip,
            buttonListener = ::onSkip,
            isCancelable = false,
        )

    /**
     * Picks the "photos taken" variant if either section is done in the last delivered view state.
     * For example, interior done and exterior not still gives the photos-taken sheet.
     */
    fun showSkipCheckInBottomSheet() =
        showBottomSheet(
            if (viewState.value?.isInteriorDone == true || viewState.value?.isExteriorDone == true)
                getSkipCheckInPhotosTaken()
            else
                getSkipCheckInPhotosNotTaken()
        )

    /**
     * True only while nothing is stored under the first-exit key. After the first save, every
     * later exit reads a value and is not tracked again.
     */
    private fun isFirstExitedFromHub(): Boolean =
        persistenceHelper.readStringEntry(CHECK_IN_HUB_FIRST_EXIT) == null

    /**
     * Saves the reservation id as the marker, then tracks the exit once with the given destination
     * label.
     */
    private fun checkFirstExit(destination: String) {
        if (isFirstExitedFromHub()) {
            persistenceHelper.saveEntry(CHECK_IN_HUB_FIRST_EXIT, trip.reservationId)
            trackCheckInHubScreenExited(destination)
        }
    }

    /**
     * The report data is stored in the use case under the reservation id before navigating, so the
     * rating screen can work on the same report. The request code tells handleOnResult which
     * section the result belongs to.
     */
    private fun redirectToRatingScreen(reportingMode: ReportingMode, requestCode: Int) {
        checkFirstExit(reportingMode.type)
        vehicleConditionReportUseCase.setVehicleConditionReport(
            trip.reservationId,
            vehicleConditionReportData
        )
        navigateToReportRatingEvent.postValue(
            ReportRatingNavigationRequest(
                trip = trip,
                source = entryMethodAttribute,
                reportingMode = reportingMode,
                reportRatingRequestCode = requestCode,
            )
        )
    }

    /**
     * Exterior uses request code 5002, and interior uses 5003 with the cleanliness photos.
     */
    fun onExteriorViewClicked() {
        redirectToRatingScreen(ReportingMode.EXTERIOR, EXTERIOR_PHOTOS_CODE)
    }

    fun onInteriorViewClicked() {
        redirectToRatingScreen(ReportingMode.INTERIOR, CLEANLINESS_PHOTOS_CODE)
    }

    /**
     * Sends the first-exit event with one Destination attribute: a reporting-mode type or the skip
     * label.
     */
    private fun trackCheckInHubScreenExited(destination: String) =
        track(
            TrackableAction.CHECK_IN_HUB_FIRST_EXIT,
            EventAttribute(DESTINATION, destination)
        )

    /**
     * Builds the completion event: time spent, whether member services was called and whether the
     * check-in was skipped. Photo counts are added only for parts of the report that exist.
     */
    private fun trackCheckInHubTimeSpent(isCheckInSkipped: Boolean = false) {
        val list = mutableListOf(
            EventAttribute(TIME_SPENT, timeHelper.getTimeSinceScreenViewedInMinutes(startTime)),
            EventAttribute(MS_CALLED, isMemberServicesCalled),
            EventAttribute(CHECK_IN_SKIPPED, isCheckInSkipped),
        )
        // Interior photo count comes from the cleanliness part; if that part is null, no interior
        // attribute is sent.
        vehicleConditionReportData.cleanliness?.let {
            list.add(EventAttribute(INTERIOR_PHOTOS_SUBMITTED, it.imagesToUpload.size))
        }
        // The damage part supplies both the exterior photo count and the number of photo circles
        // used.
        vehicleConditionReportData.damage?.let { damageData ->
            list.add(EventAttribute(EXTERIOR_PHOTOS_SUBMITTED, damageData.imagesToUpload.size))
            list.add(
                EventAttribute(
                    EXTERIOR_PHOTO_CIRCLES,
                    damageData.exteriorPhotoCirclesUsed
                )
            )
        }

        track(
            TrackableAction.CHECK_IN_COMPLETED,
            list.toList()
        )
    }

    /**
     * Marks the section done and saves its text, using the default when the rating title is null,
     * then rebuilds the view state.
     */
    private fun updateExteriorRatingValue(title: String?) {
        isExteriorRatingDone = true
        exteriorDetailText = title ?: exteriorDetailTextDefault
        updateView()
    }

    private fun updateInteriorRatingValue(title: String?) {
        isInteriorRatingDone = true
        interiorDetailText = title ?: interiorDetailTextDefault
        updateView()
    }

    /**
     * Rebuilds the whole state from the saved flags and texts. Submitting is enabled only by the
     * interior rating, so a finished exterior alone leaves the button disabled. The update flags
     * are true only for sections still to be done.
     */
    private fun updateView() {
        viewStateData = CheckInHubViewState(
            exteriorDetailText = exteriorDetailText ?: exteriorDetailTextDefault,
            interiorDetailText = interiorDetailText ?: interiorDetailTextDefault,
            exteriorImageDrawable = if (isExteriorRatingDone) CHECKED_DRAWABLE_RES else UNCHECKED_DRAWABLE_RES,
            interiorImageDrawable = if (isInteriorRatingDone) CHECKED_DRAWABLE_RES else UNCHECKED_DRAWABLE_RES,
            enableSubmitButton = isInteriorRatingDone,
            updateExteriorView = !isExteriorRatingDone,
            updateInteriorView = !isInteriorRatingDone,
        )
    }

    fun initialize(checkInNavigationRequest: CheckInNavigationRequest) {
        // A repeat call returns at once, so the trip, report data and driver request are set up
        // only once per instance.
        if (isInitialized) return
        trip = checkInNavigationRequest.trip
        eventAttribute = checkInNavigationRequest.trackingSourceAttribute
        entryMethodAttribute = checkInNavigationRequest.trackingEntryMethodAttribute
        // A missing home-country code becomes an empty string.
        homeCountryISO = checkInNavigationRequest.homeCountryIso.orEmpty()
        // Takes the use case's report for this reservation and attaches the vehicle id and
        // reservation id to it.
        vehicleConditionReportData =
            vehicleConditionReportUseCase.getConditionReportData(trip.reservationId)
        vehicleConditionReportData.addTripDetails(trip.vehicle.id, trip.reservationId)
        // Starts from a neutral state with default texts, the ellipse drawable and both sections
        // open.
        viewStateData = viewStateData.copy(
            exteriorDetailText = resourceHelper.getString(R.string.check_in_hub_exterior_sub_title),
            exteriorImageDrawable = R.drawable.ic_ellipse,
            interiorDetailText = resourceHelper.getString(R.string.check_in_hub_interior_sub_title),
            interiorImageDrawable = R.drawable.ic_ellipse,
            updateExteriorView = true,
            updateInteriorView = true,
        )
        // Only when restored state shows a finished section is the neutral state replaced by one
        // built from the saved flags.
        if (isExteriorRatingDone || isInteriorRatingDone) updateView()
        // The driver is fetched in the background. Only a success result changes anything, by
        // setting the phone number.
        launch {
            handleDriverResult(driverRepository.getDriver())
        }
        isInitialized = true
    }

    @VisibleForTesting
    fun handleDriverResult(driverResult: DriverResult) {
        if (driverResult is DriverResult.Success) {
            driverSuccess(driverResult.driver)
        }
    }

    /**
     * Returns false for request codes that are not the two rating codes, so the caller can pass
     * them on. Any rating code returns true, even when the bundle has no reservation id and
     * nothing is updated.
     */
    fun handleOnResult(requestCode: Int, bundle: Bundle): Boolean {
        if (requestCode != EXTERIOR_PHOTOS_CODE && requestCode != CLEANLINESS_PHOTOS_CODE) {
            return false
        }

        // From API 33 (TIRAMISU) the typed getSerializable overload is used, and the older untyped
        // call below that. Either way a value that is not a String becomes null through the safe
        // cast.
        val selectedRating: String? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    SELECTED_RATING_EXTRA,
                    String::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(SELECTED_RATING_EXTRA)
            } as? String
        val reservationId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    SELECTED_RESERVATION_ID_EXTRA,
                    String::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(SELECTED_RESERVATION_ID_EXTRA)
            } as? String
        // The report is reloaded for the returned reservation id before marking the section. For
        // example, code 5002 with an id and no rating marks the exterior done with its default
        // text.
        if (reservationId != null) {
            vehicleConditionReportData =
                vehicleConditionReportUseCase.getConditionReportData(reservationId)
            if (requestCode == EXTERIOR_PHOTOS_CODE) {
                updateExteriorRatingValue(selectedRating)
            } else {
                updateInteriorRatingValue(selectedRating)
            }
        }
        return true
    }

    /**
     * Posts the report, then sends the completion event with skipped set to false, then closes the
     * screen.
     */
    fun onSubmitButtonClicked() {
        vehicleConditionReportUseCase.postVehicleConditionReport(vehicleConditionReportData)
        trackCheckInHubTimeSpent()
        actionFinishCheckInHub.call()
    }

    companion object {
        /**
         * Keys for the saved-state flags and texts; changing one means an earlier saved value is
         * no longer read.
         */
        private const val IS_EXTERIOR_RATING_DONE_KEY = "IS_EXTERIOR_RATING_DONE_KEY"
        private const val IS_INTERIOR_RATING_DONE_KEY = "IS_INTERIOR_RATING_DONE_KEY"
        private const val INTERIOR_DETAIL_KEY = "INTERIOR_DETAIL_KEY"
        private const val EXTERIOR_DETAIL_KEY = "EXTERIOR_DETAIL_KEY"

        /**
         * Request codes sent with the rating navigation and matched in handleOnResult.
         */
        private const val CLEANLINESS_PHOTOS_CODE = 5003
        private const val EXTERIOR_PHOTOS_CODE = 5002
        /**
         * Destination label for the skip exit; the persistence key below marks that the first exit
         * was already tracked.
         */
        private const val CHECK_IN_HUB_SKIP_BOTTOM_SHEET = "Skip Check-In Hub"
        private const val CHECK_IN_HUB_FIRST_EXIT = "check_in_hub_first_exit"

        /**
         * Bundle keys that the rating result must use for the chosen title and the reservation id.
         */
        private const val SELECTED_RATING_EXTRA = "SELECTED_RATING_EXTRA"
        private const val SELECTED_RESERVATION_ID_EXTRA = "SELECTED_RESERVATION_ID_EXTRA"

        /**
         * Attribute names used in the tracked events.
         */
        private const val DESTINATION = "Destination"
        private const val TIME_SPENT = "Time Spent"
        private const val MS_CALLED = "MS Called"
        private const val CHECK_IN_SKIPPED = "Check In Skipped"
        private const val INTERIOR_PHOTOS_SUBMITTED = "Interior Photos Submitted"
        private const val EXTERIOR_PHOTOS_SUBMITTED = "Exterior Photos Submitted"
        private const val EXTERIOR_PHOTO_CIRCLES = "Exterior Photo Circles Used"
    }
}
