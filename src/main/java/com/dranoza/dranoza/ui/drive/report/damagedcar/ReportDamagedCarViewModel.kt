/*
 * Runs the damaged-car report screen. It keeps the typed comments and a list of photo files, and
 * publishes a fresh view state after each change. On submit it builds a report request from the
 * trip and those values, sends it to the report repository, confirms to the user and records a
 * tracking event. initialize must run first, because submitting reads the lateinit trip.
 */
package com.dranoza.dranoza.ui.drive.report.damagedcar

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.ReportRequestRepository
import com.dranoza.dranoza.api.repositories.ReportRequestResult
import com.dranoza.dranoza.events.report.ReportRequest
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.EventAttribute.Attribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.drive.report.ReportType
import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData
import com.dranoza.dranoza.ui.drive.report.takephotos.model.TakePhotosNavigationRequest
import java.io.File
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sent to the photo screen as its cap, and used to decide whether more photos may be added: 4
 * files still allow adding, 5 do not.
 */
private const val IMAGE_UPLOAD_LIMIT = 5

const val DAMAGE_CAR_IMAGE_FILENAME_PREFIX = "damage_vehicle"

class ReportDamagedCarViewModel @Inject constructor(
    tools: BaseViewModelTools,
    val rxSchedulerFactory: RxSchedulerFactory,
    val loggingHelper: LoggingHelper,
    private val reportRequestRepository: ReportRequestRepository,
    private val driverRepository: DriverRepository
) : BaseViewModel(tools) {
    lateinit var trackingSource: EventAttribute
    private lateinit var trip: Trip
    val viewState = MutableLiveData<ReportDamagedCarViewState>()
    val confirmReportSavedAction = SingleLiveAction()
    val showDiscardDialog = SingleLiveAction()
    val takePhotosNavigationEvent = SingleLiveEvent<TakePhotosNavigationRequest>()
    val actionGoBack = SingleLiveAction()
    private val reportType = ReportType.DAMAGED
    @VisibleForTesting
    var imagesToUpload: MutableList<File> = mutableListOf()
    private var comments: String = ""
    private var memberServicesPhoneNumber: String? = null
    /**
     * Driver lookup runs on the main dispatcher. If it throws or does not succeed,
     * memberServicesPhoneNumber stays null, and onCallDranoza then passes null to openDialer.
     */
    fun initialize(trip: Trip) {
        this.trip = trip
        viewModelScope.launch(Dispatchers.Main) {
            try {
                handleDriverResult(driverRepository.getDriver())
            } catch (e: Throwable) {
                // Driver lookup failures are ignored
            }
        }
    }

    fun onCallDranoza() {
        openDialer(memberServicesPhoneNumber)
    }

    /**
     * Shows the loading state first. The report is sent asynchronously, and handleRequestResult
     * later replaces this with a non-loading state.
     */
    fun onSubmit() {
        updateView(true)
        postDirtyCarReport(comments)
    }

    fun onCommentsChanged(text: String) {
        comments = text
        updateView()
    }

    fun onAddPhotosClicked() {
        navigateToTakePhotosScreen()
    }

    fun onExitRequest() {
        // Asks before discarding only when there is non-whitespace text or at least one photo.
        // Comments of "   " with no photos go straight back.
        if (comments.isNotBlank() || !imagesToUpload.isEmpty()) {
            showDiscardDialog.call()
        } else {
            actionGoBack.call()
        }
    }

    fun handlePhotos(list: List<PhotoData>) {
        // Clears the list before adding, so the returned list replaces the current selection. The
        // photo screen was handed the current files in its navigation request.
        removeAllSelected()
        val files = list.map { it.file }
        imagesToUpload.addAll(files)
        updateView()
    }

    fun onRemoveClicked(imageFile: File) {
        imagesToUpload.remove(imageFile)
        updateView()
    }

    /**
     * The confirmation fires for every result. A non-success is only logged, so the user sees the
     * same confirmation either way.
     */
    fun handleRequestResult(requestResult: ReportRequestResult) {
        updateView()
        confirmReportSavedAction.call()
        if (requestResult !is ReportRequestResult.Success) {
            loggingHelper.logException(RuntimeException("Damage car report upload request failure. Will be queued."))
        }
    }

    private fun navigateToTakePhotosScreen() {
        val data =
            TakePhotosNavigationRequest(IMAGE_UPLOAD_LIMIT, imagesToUpload.map { PhotoData(it) }, DAMAGE_CAR_IMAGE_FILENAME_PREFIX)
        takePhotosNavigationEvent.postValue(data)
    }

    private fun buildImagesViewState(): DamageCarImagesViewState {
        // Passes the live imagesToUpload list itself, so later changes to that list show through
        // this state.
        return DamageCarImagesViewState(imagesToUpload.size < IMAGE_UPLOAD_LIMIT, imagesToUpload)
    }

    /**
     * Tracking runs after the result is handled. It reads the comments field and imagesToUpload as
     * they are at that moment, not this parameter.
     */
    private fun postDirtyCarReport(comments: String) {
        viewModelScope.launch {
            val request = getReportRequest(comments)
            val requestResult = reportRequestRepository.handleReportRequest(request)
            handleRequestResult(requestResult)
            trackReport()
        }
    }

    private fun removeAllSelected() {
        imagesToUpload.clear()
    }

    @VisibleForTesting
    private fun getReportRequest(comments: String): ReportRequest {
        // imageFiles is the live list rather than a snapshot, categoryIds is always empty, and the
        // timestamp is taken when the request is built.
        return ReportRequest(
            vehicleId = trip.vehicle.id,
            notes = comments,
            reservationId = trip.reservationId(),
            reportType = reportType,
            imageFiles = imagesToUpload,
            categoryIds = emptyList(),
            timestamp = ZonedDateTime.now()
        )
    }

    @VisibleForTesting
    private fun trackReport() {
        // Image presence is recorded twice: as a yes/no attribute here and as the file count under
        // "Image Attached".
        val attrImageAttached =
            if (imagesToUpload.isEmpty()) Attribute.IMAGE_ATTACHED_NO else Attribute.IMAGE_ATTACHED_YES
        val attributes = mutableListOf(
            EventAttribute("Reservation ID", trip.reservationId),
            EventAttribute("Vehicle ID", trip.vehicle.id),
            EventAttribute("Image Attached", imagesToUpload.size.toString()),
            EventAttribute("Damaged Car Description", comments),
            attrImageAttached,
            reportType.trackingAttribute
        )
        track(Tracker.TrackableAction.REPORT_DAMAGE_SUBMISSION, attributes)
    }

    private fun updateView(showLoading: Boolean = false) {
        // Submit is enabled only when at least one photo is attached; comments alone leave it
        // disabled.
        viewState.value =
            ReportDamagedCarViewState(showLoading, !imagesToUpload.isEmpty(), buildImagesViewState())
    }

    private fun driverSuccess(driver: Driver) {
        this.memberServicesPhoneNumber = driver.memberServicesPhone
    }

    /**
     * Only a success result stores the phone number; any other result keeps the earlier value.
     */
    @VisibleForTesting
    internal fun handleDriverResult(driverResult: DriverResult) {
        when (driverResult) {
            is DriverResult.Success -> driverSuccess(driverResult.driver)
            else -> { /* Do nothing */ }
        }
    }
}
