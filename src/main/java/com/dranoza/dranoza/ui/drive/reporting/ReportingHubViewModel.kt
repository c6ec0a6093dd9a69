/*
 * Drives the car-inspection hub screen. It mirrors the report manager's state into a view state,
 * routes taps on each inspection section to the camera, gallery, rating or categories screen, and
 * handles submitting or leaving the report. Screens observe viewStateLiveData and the single-shot
 * events. Every navigation request needs the trip that startCheckIn stores, so until it has run
 * those handlers post nothing. The driver is loaded asynchronously and is read only for the dialer
 * number and for the home country passed on after submit.
 */
package com.dranoza.dranoza.ui.drive.reporting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.helpers.reporting.RatingData
import com.dranoza.dranoza.helpers.reporting.ReportManager
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.drive.checkinhub.EnjoyYourTripNavigationRequest
import com.dranoza.dranoza.ui.shared.BottomSheetData
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReportingHubViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val reportManager: ReportManager,
    internal val driverRepository: DriverRepository,
    private val reportingNavigationHelper: ReportingNavigationHelper
) : BaseViewModel(tools) {
    val viewStateLiveData = MutableLiveData<ReportingHubViewState>()
    /**
     * Every assignment to viewState posts the new copy, so the screen follows each change. Because
     * postValue is used, this also works off the main thread, but posts made in quick succession
     * may reach observers as only the last value.
     */
    private var viewState by Delegates.observable(ReportingHubViewState()) { _, _, newValue ->
        viewStateLiveData.postValue(newValue)
    }

    private var driver: Driver? = null

    private var trip: Trip? = null

    /**
     * Read from the report manager on each access rather than cached, so it always reflects the
     * latest ratings.
     */
    private val ratingData: RatingData
        get() = reportManager.ratingData()

    val inspectionTimerFlow = reportManager.inspectionTimerFlow

    val navigateToCameraEvent = SingleLiveEvent<ReportingNavigationRequest>()
    val navigateToGalleryEvent = SingleLiveEvent<ReportingNavigationRequest>()
    val navigateToRatingEvent = SingleLiveEvent<ReportingNavigationRequest>()
    val navigateToCategoriesEvent = SingleLiveEvent<ReportingNavigationRequest>()
    val navigateBackAction = SingleLiveAction()
    val navigateToEnjoyDriveEvent = SingleLiveEvent<EnjoyYourTripNavigationRequest>()

    private fun navigateToCameraScreen() {
        // Exterior stays the starting mode until at least one exterior photo exists. From then on,
        // the camera opens in interior mode.
        val startingReportingMode = if (reportManager.exteriorPhotos.isEmpty()) {
            ReportingMode.EXTERIOR
        } else {
            ReportingMode.INTERIOR
        }
        // Without a trip, no camera request is posted.
        trip?.let {
            navigateToCameraEvent.postValue(
                ReportingNavigationRequest(
                    trip = it,
                    reportingMode = startingReportingMode,
                    navigationSource = ReportingNavigationSource.ADD_PHOTOS_DIALOG
                )
            )
        }
    }

    private fun showExitInspectionDialog() {
        showBottomSheet(reportingNavigationHelper.createExitInspectionBottomSheetData(
            saveAndExitListener = { navigateBackAction.call() }
        ))
    }

    private fun showMissingPhotosBottomSheet() {
        // Picks the wording for what is missing. Both lists empty gives the combined text, and an
        // empty interior list gives the interior text. Any other case, including both lists being
        // non-empty, falls to the exterior text.
        val photoDescriptionResId = when {
            reportManager.interiorPhotos.isEmpty() && reportManager.exteriorPhotos.isEmpty() ->
                R.string.missing_photos_interior_or_exterior
            reportManager.interiorPhotos.isEmpty() -> R.string.missing_photos_interior
            else -> R.string.missing_photos_exterior
        }

        val sheetData = with(resourceHelper) {
            BottomSheetData(
                titleText = getString(R.string.missing_photos_title),
                promptText = getString(R.string.missing_photos_description, getString(photoDescriptionResId)),
                buttonLabel = getString(R.string.missing_photos_button_text),
                confirmAction = {
                    trackMissingPhotoSheetAction(action = "Take Photos")
                    navigateToCameraScreen()
                },
                cancelButtonLabel = getString(R.string.submit_button_label),
                cancelAction = {
                    trackMissingPhotoSheetAction(action = "Submit")
                    submitReport()
                },
                showCancelView = true,
                closeAction = { trackMissingPhotoSheetAction(action = "Closed") }
            )
        }

        showBottomSheet(sheetData)
    }

    private fun submitReport() {
        // Read before submitting so that the branch below reflects the mode at the moment the user
        // tapped.
        val reportFromEditMode = reportManager.isEditableReport()

        reportManager.submit(tracker)

        if (reportFromEditMode) {
            navigateBackAction.call()
        } else {
            trip?.let {
                // If the driver is not loaded yet or the lookup failed, an empty country code is
                // passed on.
                val homeCountryIso = driver?.homeCountryIso ?: ""
                navigateToEnjoyDriveEvent.postValue(EnjoyYourTripNavigationRequest(it, homeCountryIso))
            }
        }
    }

    private fun handleDriverResult(result: DriverResult) {
        // A non-success result leaves driver unchanged, so it stays null if it was never loaded.
        when (result) {
            is DriverResult.Success -> driver = result.driver
            else -> {}
        }
    }

    private fun trackCarInspectionHub() {
        val attributes = mapOf(
            "Source" to "Pre-trip",
            "First Time For Trip" to ratingData.hasNoRatings()
        )

        track(Tracker.TrackableAction.CAR_INSPECTION_HUB_VIEWED, attributes)
    }

    private fun trackMissingPhotoSheetAction(action: String) {
        val attributes = mapOf(
            "Source" to "Pre-trip",
            "Action" to action,
        )

        track(Tracker.TrackableAction.MISSING_PHOTOS_SHEET_DISMISSED, attributes)
    }

    fun fetchReportState() {
        // In edit mode the progress is hidden, and submit stays available only while the report is
        // not yet submitted. A new report shows both. For example, an editable report that was
        // already submitted gives isProgressPresented = false and isSubmitButtonAvailable = false.
        viewState = viewState.copy(
            ratingData = reportManager.ratingData(),
            isProgressPresented = !reportManager.isEditableReport(),
            progress = reportManager.progress,
            isSubmitButtonAvailable = !reportManager.isEditableReport() || reportManager.reportNotSubmitted()
        )
    }

    fun onCallDranozaClicked() {
        track(Tracker.TrackableAction.CALL_DRANOZA_ACTION, EventAttribute.Attribute.CALL_DRANOZA_CAR_INSPECTION)
        // Passes null when the driver has not been loaded yet.
        openDialer(driver?.memberServicesPhone)
    }

    fun onCloseClicked() {
        // An editable report leaves directly. A new inspection first shows the exit sheet, whose
        // save-and-exit action then navigates back.
        if (reportManager.isEditableReport()) {
            navigateBackAction.call()
        } else {
            showExitInspectionDialog()
        }
    }

    fun onReportViewClicked(reportReportingMode: ReportingMode) {
        // The section is marked as started before the trip check, so this happens even when no
        // navigation follows.
        reportManager.rateOptionStarted(reportReportingMode)

        trip?.let {
            val request = ReportingNavigationRequest(
                trip = it,
                reportingMode = reportReportingMode,
                navigationSource = ReportingNavigationSource.REPORTING_HUB
            )

            // An editable report always opens the gallery. Otherwise the manager's progress state
            // for that section picks the screen, and a null state posts nothing.
            when {
                reportManager.isEditableReport() -> navigateToGalleryEvent.postValue(request)
                else -> when (reportManager.getReportingProgressState(reportReportingMode)) {
                    ReportingNavigationState.NAVIGATE_TO_CAMERA -> navigateToCameraEvent.postValue(request)
                    ReportingNavigationState.NAVIGATE_TO_GALLERY -> navigateToGalleryEvent.postValue(request)
                    ReportingNavigationState.NAVIGATE_TO_RATING -> navigateToRatingEvent.postValue(request)
                    ReportingNavigationState.NAVIGATE_TO_CATEGORIES -> navigateToCategoriesEvent.postValue(request)
                    null -> Unit
                }
            }
        }
    }

    fun onSubmitButtonClicked() {
        // The missing-photos sheet interrupts only new reports. Editable reports are submitted
        // straight away.
        if (reportManager.whetherPhotosWasNotTaken() && !reportManager.isEditableReport()) {
            showMissingPhotosBottomSheet()
        } else {
            submitReport()
        }
    }

    fun startCheckIn(request: ReportingNavigationRequest) {
        // The lookup runs in a separate coroutine and nothing below waits for it, so driver may
        // still be null right after startCheckIn returns.
        viewModelScope.launch(Dispatchers.Main) {
            // A failed driver lookup is ignored; the driver simply stays unset.
            try {
                handleDriverResult(driverRepository.getDriver())
            } catch (e: Throwable) {
            }
        }
        trip = request.trip

        // Only entries from the drive screen count as a hub view and start check-in in the
        // manager. Other sources only set the trip.
        if (request.navigationSource == ReportingNavigationSource.DRIVE) {
            trackCarInspectionHub()
            reportManager.onStartCheckIn()
        }
    }
}
