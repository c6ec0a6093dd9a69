/*
 * Runs the camera screen's logic around the navigation request that initialize stores, which every
 * other method reads. The request's reporting mode picks where photos live: ENDING_TRIP uses
 * endTripReportManager, and EXTERIOR and INTERIOR use reportManager's per-mode lists. From that
 * store the view model derives the titles, the latest thumbnail, the 18-photo limit and the
 * overlay flag in ReportingCameraViewState. The fragment observes the one-shot events and actions
 * to navigate, show messages, start the camera and capture. Permission checks run on the main
 * dispatcher and end by calling startCameraAction when access is granted.
 */
package com.dranoza.dranoza.ui.drive.reporting

import android.graphics.Bitmap
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.reporting.EndTripReportManager
import com.dranoza.dranoza.helpers.reporting.LockStatus
import com.dranoza.dranoza.helpers.reporting.ReportManager
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.helpers.PermissionsHelper
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.drive.rating.TripCompletedNavigationRequest
import com.dranoza.dranoza.ui.drive.report.hubdamagecar.From
import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData
import com.dranoza.dranoza.ui.drive.reporting.ReportingMode.ENDING_TRIP
import com.dranoza.dranoza.ui.drive.reporting.ReportingMode.EXTERIOR
import com.dranoza.dranoza.ui.drive.reporting.ReportingMode.INTERIOR
import com.dranoza.dranoza.ui.drive.reporting.ReportingNavigationSource.DEFAULT
import com.dranoza.dranoza.ui.drive.reporting.ReportingNavigationSource.END_TRIP_PROGRESS
import com.dranoza.dranoza.ui.drive.reporting.ReportingNavigationSource.GALLERY
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Per-mode photo cap; canAddPhoto and the fragment's tooltip text both use the same figure as a
 * literal 18.
 */
const val MAX_PHOTO_LIMIT = 18

class ReportingCameraViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val reportManager: ReportManager,
    private val endTripReportManager: EndTripReportManager,
    private val permissionsHelper: PermissionsHelper,
    private val timeHelper: TimeHelper
) : BaseViewModel(tools) {
    /**
     * Set by initialize; any mode-dependent call before that throws because the property is
     * uninitialized.
     */
    private lateinit var navigationRequest: ReportingNavigationRequest

    val navigateToGalleryEvent = SingleLiveEvent<ReportingNavigationRequest>()
    val navigateBackEvent = SingleLiveEvent<ReportingNavigationRequest>()
    val tripCompletedNavigationEvent = SingleLiveEvent<TripCompletedNavigationRequest>()

    val viewState = MutableLiveData<ReportingCameraViewState>()

    val showCarLockedSnackbarAction = SingleLiveAction()
    val startCameraAction = SingleLiveAction()
    val takePhotoAction = SingleLiveAction()
    val showNoMorePhotos = SingleLiveAction()

    /**
     * End-trip exit sheets are displayed through showBottomSheet; the lambdas passed to its two
     * methods decide what follows.
     */
    private var endReportingBottomSheetHelper = EndReportingBottomSheetHelper(
        resourceHelper = resourceHelper,
        tracker = tracker,
        displayFunc = ::showBottomSheet
    )

    /**
     * ENDING_TRIP reuses the exterior texts, since end-trip photos are exterior photos.
     */
    private fun getDescription(): String {
        return when (getReportingMode()) {
            ENDING_TRIP, EXTERIOR -> resourceHelper.getString(R.string.camera_exterior_photos_description)
            INTERIOR -> resourceHelper.getString(R.string.camera_interior_photos_description)
        }
    }

    private fun getTitle(): String {
        return when (getReportingMode()) {
            ENDING_TRIP, EXTERIOR -> resourceHelper.getString(R.string.camera_exterior_photos_title)
            INTERIOR -> resourceHelper.getString(R.string.camera_interior_photos_title)
        }
    }

    /**
     * Latest photo in the active mode's store, or null when that store is empty.
     */
    private fun recentPhoto(): File? {
        return when (getReportingMode()) {
            ENDING_TRIP -> endTripReportManager.photos.lastOrNull()?.file
            EXTERIOR -> reportManager.exteriorPhotos.lastOrNull()?.file
            INTERIOR -> reportManager.interiorPhotos.lastOrNull()?.file
        }
    }

    // At most 18 photos per reporting mode
    private fun canAddPhoto(): Boolean {
        // Example: a store with 17 photos allows one more, while 18 disables capture.
        return when (getReportingMode()) {
            ENDING_TRIP -> endTripReportManager.photos.size < 18
            EXTERIOR -> reportManager.exteriorPhotos.size < 18
            INTERIOR -> reportManager.interiorPhotos.size < 18
        }
    }

    /**
     * The car-locked snackbar applies only to the end-trip flow entered from END_TRIP_PROGRESS,
     * and only when the manager reports the first lock.
     */
    private fun checkCarLocked() {
        if (getReportingMode() != ENDING_TRIP) return
        if (navigationRequest.navigationSource != END_TRIP_PROGRESS) return

        if (endTripReportManager.locked() == LockStatus.FIRST_LOCK) {
            endTripReportManager.locked()
            showCarLockedSnackbarAction.call()
        }
    }

    private fun getReportingMode(): ReportingMode {
        return navigationRequest.reportingMode
    }

    /**
     * End-trip views are tracked as exterior, post-trip; every other mode is tracked under its own
     * type as pre-trip.
     */
    private fun trackCameraView() {
        val tracking = when (getReportingMode()) {
            ENDING_TRIP -> mapOf(
                "For" to EXTERIOR.type,
                "Source" to "Post-trip"
            )

            else -> mapOf(
                "For" to getReportingMode().type,
                "Source" to "Pre-trip"
            )
        }
        track(Tracker.TrackableAction.CAMERA_VIEWED, tracking)
    }

    /**
     * Returning from the gallery keeps whatever overlay choice was made; every other entry turns
     * reportManager's overlay back on.
     */
    private fun updateCameraOverlay() {
        if (navigationRequest.navigationSource != GALLERY) {
            reportManager.showCameraOverlay(true)
        }
    }

    /**
     * Rebuilds the whole state from the managers, so it also clears the loading indicator and
     * recomputes whether capture is allowed.
     */
    private fun updateView() {
        viewState.value = ReportingCameraViewState(
            overlayTitle = getTitle(),
            overlayDescription = getDescription(),
            recentTakenPhoto = recentPhoto(),
            captureCameraButtonIsEnabled = canAddPhoto(),
            showCameraOverlayBanner = when (getReportingMode()) {
                ENDING_TRIP -> endTripReportManager.showCameraOverlay
                else -> reportManager.showCameraOverlay
            },
            isFromEndTripFlow = getReportingMode() == ENDING_TRIP,
            isLoadingIndicatorVisible = false
        )
    }

    private fun setBusy() {
        // Copies the current state so other fields are kept; does nothing if no state has been set
        // yet.
        viewState.value = viewState.value?.copy(isLoadingIndicatorVisible = true, captureCameraButtonIsEnabled = false)
    }

    /**
     * With no photos taken, confirming goes to trip-completed without the saved message.
     */
    private fun showNoPhotosBottomSheet() {
        endReportingBottomSheetHelper.showNoPhotosBottomSheet {
            tripCompletedNavigationEvent.postValue(getTripCompletedNavigationRequest())
        }
    }

    /**
     * Submits the collected end-trip photos before going to trip-completed with the saved message
     * shown.
     */
    private fun showSkipInspectionSheet() {
        endReportingBottomSheetHelper.showSkipInspectionSheet {
            submitEndTripPhotos()
            tripCompletedNavigationEvent.postValue(getTripCompletedNavigationRequest(true))
        }
    }

    /**
     * The empty-photos check must come before the general ENDING_TRIP case, or the no-photos sheet
     * could never be chosen.
     */
    fun onBackButtonClicked() {
        when {
            getReportingMode() == ENDING_TRIP && endTripReportManager.photos.isEmpty() -> showNoPhotosBottomSheet()
            getReportingMode() == ENDING_TRIP -> showSkipInspectionSheet()
            else -> navigateBackEvent.postValue(navigationRequest)
        }
    }

    /**
     * The dismissal is stored on the manager for the current mode, which updateView reads to keep
     * the banner hidden.
     */
    fun cameraOverlayDismissed() {
        if (getReportingMode() == ENDING_TRIP) {
            endTripReportManager.showCameraOverlay = false
        } else {
            reportManager.showCameraOverlay(false)
        }
    }

    /**
     * Each capture gets its own callback bound to the file it was asked to write, and a successful
     * save adds that same file.
     */
    fun handleCaptureResult(photoFile: File) = object : ImageCapture.OnImageSavedCallback {
        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
            savePhoto(photoFile)
        }

        override fun onError(exception: ImageCaptureException) {
            // A failed capture saves nothing, so only the busy flag is cleared and the button restored.
            viewState.value = viewState.value?.copy(isLoadingIndicatorVisible = false, captureCameraButtonIsEnabled = canAddPhoto())
        }

        // Progress callbacks are not used by this screen.
        override fun onCaptureStarted() {}

        override fun onCaptureProcessProgressed(progress: Int) {}

        override fun onPostviewBitmapAvailable(bitmap: Bitmap) {}
    }

    /**
     * The request must be stored first because every following step reads it. The lock check and
     * tracking come before the first view state.
     */
    fun initialize(request: ReportingNavigationRequest) {
        navigationRequest = request
        checkCarLocked()
        trackCameraView()
        updateCameraOverlay()
        updateView()
        endTripReportManager.initialise(
            navigationRequest.trip.vehicle.id,
            navigationRequest.trip.reservationId
        )
    }

    /**
     * At the limit no capture starts; the fragment shows the tooltip instead.
     */
    fun onCameraButtonClick() {
        if (canAddPhoto()) {
            setBusy()
            takePhotoAction.call()
        } else {
            showNoMorePhotos.call()
        }
    }

    /**
     * Example: a request with source GALLERY is sent as a copy with source DEFAULT and the same
     * gallery start point; other requests are sent unchanged.
     */
    fun onNextButtonClicked() {
        navigateToGalleryEvent.postValue(
            if (navigationRequest.navigationSource == GALLERY) {
                // navigationSource is reset to DEFAULT
                navigationRequest.copy(
                    galleryStartPointSource = navigationRequest.galleryStartPointSource,
                    navigationSource = DEFAULT
                )
            } else {
                navigationRequest
            }
        )
    }

    /**
     * Timestamps the file and adds it to the active mode's store; updateView then shows it as the
     * thumbnail and clears the busy state.
     */
    fun savePhoto(file: File) {
        val photoData = PhotoData(
            file = file,
            timeStamp = timeHelper.timeStamp()
        )
        when (getReportingMode()) {
            ENDING_TRIP -> endTripReportManager.addPhoto(photoData)
            else -> reportManager.addPhoto(photoData, getReportingMode())
        }
        updateView()
    }

    /**
     * Built from the current trip for the end-trip flow; showSavedMessage is true only after
     * photos were submitted.
     */
    private fun getTripCompletedNavigationRequest(showSavedMessage: Boolean = false) =
        TripCompletedNavigationRequest(
            trip = navigationRequest.trip,
            from = From.ENDTRIP,
            showSavedMessage = showSavedMessage,
            message = R.string.photos_submitted_message
        )

    fun submitEndTripPhotos() {
        endTripReportManager.submit()
    }

    /**
     * Dispatches on the permission state on the main thread. With ALL_GRANTED the action runs at
     * once, and with NOT_REQUESTED or DENIED the system dialog is shown first. PERMANENTLY_DENIED
     * goes to the settings path, which the fragment answers with the settings snackbar.
     */
    private fun requestActionWithPermission(
        permissionsState: PermissionsState,
        action: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            when (permissionsState) {
                PermissionsState.ALL_GRANTED -> action()
                PermissionsState.NOT_REQUESTED, PermissionsState.DENIED -> requestPermission(action)
                PermissionsState.PERMANENTLY_DENIED -> requestPermissionInSettings()
            }
        }
    }

    /**
     * The action runs only if the user approves the system dialog.
     */
    private suspend fun requestPermission(action: () -> Unit) {
        permissionsHelper.requestPermissionsViaSystemDialog(
            requestPermissionsAction = actionRequestPermissions,
            permissions = CAMERA_PERMISSION,
            onApprove = { action() }
        )
    }

    private suspend fun requestPermissionInSettings() =
        permissionsHelper.requestPermissionsInSettings(
            goToSettingsAction = actionRequestPermissionsViaSettings,
            permissions = CAMERA_PERMISSION,
        )

    /**
     * When access is already granted only the loading indicator is shown, since takePhoto goes on
     * to capture; otherwise the permission flow ends in starting the camera.
     */
    fun checkPermissionWhenTakePhotosTapped(permissionsState: PermissionsState) {
        if (permissionsState == PermissionsState.ALL_GRANTED) {
            viewState.value = viewState.value?.copy(isLoadingIndicatorVisible = true)
        } else {
            requestActionWithPermission(permissionsState) {
                startCameraAction.call()
            }
        }
    }

    /**
     * Called on each resume; once access is granted it raises startCameraAction, and the
     * fragment's cameraStarted flag keeps repeats from rebinding.
     */
    fun takePhotoWithPermission(permissionsState: PermissionsState) {
        requestActionWithPermission(permissionsState) {
            startCameraAction.call()
        }
    }
}
