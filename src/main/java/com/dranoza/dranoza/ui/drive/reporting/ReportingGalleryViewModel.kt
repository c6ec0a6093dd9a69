/*
 * Drives the photo gallery step of a reporting flow, where the user reviews, removes and submits
 * photos before moving on. initialize must run first: it stores the navigation request whose
 * reporting mode every later getter reads, then logs a view and publishes a view state. In
 * ENDING_TRIP mode photos come from the end-trip manager; in other modes they come from the report
 * manager's exterior or interior lists. Removals go back to the same store and rebuild the state.
 * Back, close and next clicks either post a one-shot navigation event or open a bottom sheet whose
 * confirm action posts one.
 */
package com.dranoza.dranoza.ui.drive.reporting

import androidx.lifecycle.MutableLiveData
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.reporting.EndTripReportManager
import com.dranoza.dranoza.helpers.reporting.ReportManager
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.drive.rating.TripCompletedNavigationRequest
import com.dranoza.dranoza.ui.drive.report.hubdamagecar.From
import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/**
 * Progress posted in ENDING_TRIP mode instead of the report manager's own progress value.
 */
private const val END_TRIP_GALLERY_PROGRESS = 90

class ReportingGalleryViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val reportManager: ReportManager,
    private val endTripReportManager: EndTripReportManager,
    private val reportingNavigationHelper: ReportingNavigationHelper
) : BaseViewModel(tools) {

    /**
     * Set only by initialize; reading any mode-dependent member before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigationRequest: ReportingNavigationRequest

    val inspectionTimerFlow = reportManager.inspectionTimerFlow
    val progressLiveData = MutableLiveData<Int>()
    val saveAndExitAction = SingleLiveAction()
    val navigateToRatingEvent = SingleLiveEvent<ReportingNavigationRequest>()
    val navigateToReportingHubEvent = SingleLiveEvent<ReportingNavigationRequest>()
    val addPhotoAction = SingleLiveEvent<ReportingNavigationRequest>()
    val tripCompletedNavigationEvent = SingleLiveEvent<TripCompletedNavigationRequest>()
    val viewState = MutableLiveData<ReportingGalleryViewState>()

    /**
     * Receives showBottomSheet as a callback, so the helper's sheets are displayed through this
     * view model.
     */
    private var endReportingBottomSheetHelper = EndReportingBottomSheetHelper(
        resourceHelper, tracker, ::showBottomSheet
    )

    /**
     * ENDING_TRIP is the last step here, so the positive button uses the submit label; every other
     * mode uses next.
     */
    private val buttonText: String
        get() = resourceHelper.getString(
            when (reportingMode) {
                ReportingMode.ENDING_TRIP -> R.string.submit_button_label
                else -> R.string.reporting_next
            }
        )

    /**
     * A getter, so each read returns the current list, including after a removal.
     */
    private val photos
        get() = when (reportingMode) {
            ReportingMode.ENDING_TRIP -> endTripReportManager.photos
            ReportingMode.EXTERIOR -> reportManager.exteriorPhotos
            ReportingMode.INTERIOR -> reportManager.interiorPhotos
        }
    private val reportingMode: ReportingMode
        get() = navigationRequest.reportingMode
    private val title: String
        get() = when (reportingMode) {
            // End-trip photos share the exterior title, consistent with trackGalleryView reporting
            // them as EXTERIOR.
            ReportingMode.ENDING_TRIP,
            ReportingMode.EXTERIOR -> resourceHelper.getString(R.string.reporting_gallery_exterior_toolbar_title)
            ReportingMode.INTERIOR -> resourceHelper.getString(R.string.reporting_gallery_interior_toolbar_title)
        }

    /**
     * The flag is passed along with the photos-submitted message resource; it is false only on the
     * no-photos exit path.
     */
    private fun getTripCompletedNavigationRequest(showSuccessMessage: Boolean): TripCompletedNavigationRequest {
        return TripCompletedNavigationRequest(
            navigationRequest.trip,
            From.ENDTRIP,
            showSuccessMessage,
            R.string.photos_submitted_message
        )
    }

    private fun navigateToTripCompleted(showSuccessMessage: Boolean) {
        tripCompletedNavigationEvent.postValue(
            getTripCompletedNavigationRequest(showSuccessMessage)
        )
    }

    /**
     * Removes from the store that photos reads for the current mode, then rebuilds the view state
     * so the list and empty-view flag follow.
     */
    private fun removeSelection(file: File) {
        if (reportingMode == ReportingMode.ENDING_TRIP) {
            endTripReportManager.removePhoto(file)
        } else {
            reportManager.removePhoto(file, reportingMode)
        }

        updateView()
    }

    private fun showNoPhotosBottomSheet() = endReportingBottomSheetHelper.showNoPhotosBottomSheet {
        navigateToTripCompleted(showSuccessMessage = false)
    }

    /**
     * Shown when ending a trip or when the report is not editable; an editable pre-trip report
     * hides it.
     */
    private fun showProgress() =
        reportingMode == ReportingMode.ENDING_TRIP || reportManager.isEditableReport().not()

    /**
     * On confirm, submit is called before the completion event is posted.
     */
    private fun showSkipInspectionDialog() =
        endReportingBottomSheetHelper.showSkipInspectionSheet {
            submitEndTripPhotos()
            navigateToTripCompleted(showSuccessMessage = true)
        }

    /**
     * The inspection timer appears in every mode except ENDING_TRIP.
     */
    private fun showTimer() = reportingMode != ReportingMode.ENDING_TRIP

    private fun submitEndTripPhotos() {
        endTripReportManager.submit()
    }

    /**
     * End-trip views are tagged Post-trip and always attributed to EXTERIOR; other modes are
     * tagged Pre-trip with their own type.
     */
    private fun trackGalleryView() {
        val trackingAttributes = when (reportingMode) {
            ReportingMode.ENDING_TRIP -> mapOf(
                "Source" to "Post-trip",
                "For" to ReportingMode.EXTERIOR.type
            )
            else -> {
                mapOf(
                    "For" to reportingMode.type,
                    "Source" to "Pre-trip"
                )
            }
        }
        track(Tracker.TrackableAction.GALLERY_VIEWED, trackingAttributes)
    }

    /**
     * Assigns value rather than postValue, so it must run on the main thread; photos is read
     * twice, once for the list and once for the empty flag.
     */
    private fun updateView() {
        viewState.value = ReportingGalleryViewState(
            photoList = photos,
            screenTitle = title,
            noPhotosTakenViewVisible = photos.isEmpty(),
            isProgressPresented = showProgress(),
            isTimerPresented = showTimer(),
            positiveButtonText = buttonText
        )
    }

    /**
     * For example, ENDING_TRIP always posts 90, whatever the report manager holds; other modes
     * post reportManager.progress.
     */
    fun fetchReportProgress() {
        val progress = if (reportingMode == ReportingMode.ENDING_TRIP) {
            END_TRIP_GALLERY_PROGRESS
        } else {
            reportManager.progress
        }

        progressLiveData.postValue(progress)
    }

    /**
     * Must be called before any other public method, since every path reads navigationRequest.
     */
    fun initialize(request: ReportingNavigationRequest) {
        navigationRequest = request
        trackGalleryView()
        updateView()
    }

    /**
     * The copy marks the gallery as the new source and keeps the source the gallery was opened
     * from in galleryStartPointSource.
     */
    fun navigateToCamera() {
        addPhotoAction.postValue(
            navigationRequest.copy(
                navigationSource = ReportingNavigationSource.GALLERY,
                galleryStartPointSource = navigationRequest.navigationSource
            )
        )
    }

    /**
     * In ENDING_TRIP, back reopens the camera; other modes return to the reporting hub with the
     * unchanged request.
     */
    fun onBackPressed() {
        if (navigationRequest.reportingMode == ReportingMode.ENDING_TRIP) {
            navigateToCamera()
        } else {
            navigateToReportingHubEvent.postValue(navigationRequest)
        }
    }

    /**
     * In end-trip mode an empty list opens the no-photos sheet, which completes without a success
     * message; otherwise the skip-inspection sheet opens. In other modes an editable report saves
     * and exits at once, while a non-editable one needs the exit sheet confirmed first.
     */
    fun onCloseClicked() {
        if (reportingMode == ReportingMode.ENDING_TRIP) {
            if (endTripReportManager.photos.isEmpty()) {
                showNoPhotosBottomSheet()
            } else {
                showSkipInspectionDialog()
            }
        } else {
            if (reportManager.isEditableReport()) {
                saveAndExitAction.call()
            } else {
                showBottomSheet(
                    reportingNavigationHelper.createExitInspectionBottomSheetData {
                        saveAndExitAction.call()
                    }
                )
            }
        }
    }

    /**
     * With end-trip photos present, next submits and completes with the success message; with
     * none, it opens the same no-photos sheet as close. Otherwise a request from the reporting hub
     * moves on to rating, and any other source returns to the hub.
     */
    fun onNextClicked() {
        if (navigationRequest.reportingMode == ReportingMode.ENDING_TRIP) {
            if (endTripReportManager.photos.isEmpty()) {
                showNoPhotosBottomSheet()
            } else {
                submitEndTripPhotos()
                navigateToTripCompleted(showSuccessMessage = true)
            }
        } else if (navigationRequest.navigationSource == ReportingNavigationSource.REPORTING_HUB) {
            navigateToRatingEvent.postValue(navigationRequest)
        } else {
            navigateToReportingHubEvent.postValue(navigationRequest)
        }
    }

    /**
     * A null photo is ignored.
     */
    fun onPhotoRemoveClicked(photoData: PhotoData?) {
        photoData?.let { removeSelection(photoData.file) }
    }
}
