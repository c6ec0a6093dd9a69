/*
 * Runs the low-fuel report screen: the host calls initialize with a trip, the user collects photos
 * on a separate screen, then submits them as a LOW_FUEL report. The selected photos live in
 * imagesToUpload. That list is sent out when navigating to the photos screen, replaced by
 * handlePhotos and trimmed by removeSelection. Each change goes through updateView, which rebuilds
 * LowFuelViewState from that list and the selected account. Submitting sends a ReportRequest
 * inside viewModelScope and shows loading until the result either closes the screen or raises a
 * failure alert.
 */
package com.dranoza.dranoza.ui.drive.report.fuel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.ReportRequestRepository
import com.dranoza.dranoza.api.repositories.ReportRequestResult
import com.dranoza.dranoza.events.report.ReportRequest
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.drive.report.ReportType
import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData
import com.dranoza.dranoza.ui.drive.report.takephotos.model.TakePhotosNavigationRequest
import com.dranoza.dranoza.ui.shared.AlertDialogData
import java.io.File
import java.time.ZonedDateTime
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Limits both the photos screen and the add-photos button; at 5 selected images addPhotosEnabled
 * becomes false.
 */
private const val IMAGE_UPLOAD_LIMIT: Int = 5

/**
 * Passed to the photos screen in every navigation request as the filename prefix.
 */
const val LOW_FUEL_IMAGE_FILENAME_PREFIX: String = "low_fuel_vehicle"

class LowFuelViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val loggingHelper: LoggingHelper,
    private val reportRequestRepository: ReportRequestRepository,
    private val accountRepository: AccountRepository
) : BaseViewModel(tools) {

    /**
     * Set only by initialize; updateView and the submit path both read it, so calling them before
     * initialize throws UninitializedPropertyAccessException.
     */
    lateinit var trip: Trip
    val viewState = MutableLiveData<LowFuelViewState>()
    val takePhotosNavigationEvent =
        SingleLiveEvent<TakePhotosNavigationRequest>()
    val navigateBackWithResultAction = SingleLiveAction()
    private val reportType = ReportType.LOW_FUEL
    /**
     * Shared selection: navigation, submit and updateView read it, while removeSelection and
     * handlePhotos change it in place.
     */
    var imagesToUpload: MutableList<File> = mutableListOf()

    fun initialize(trip: Trip) {
        this.trip = trip
        track(Tracker.TrackableAction.VIEWED_REPORT_LOW_FUEL_SCREEN)
        updateView()
    }

    private fun navigateToTakePhotosScreen() {
        val photoData =
            imagesToUpload.map {
                PhotoData(it)
            }
        // Sends the current selection so the photos screen starts from it; handlePhotos later
        // replaces the selection with a returned list.
        val takePhotosNavigationRequest = TakePhotosNavigationRequest(IMAGE_UPLOAD_LIMIT, photoData, LOW_FUEL_IMAGE_FILENAME_PREFIX)
        takePhotosNavigationEvent.postValue(takePhotosNavigationRequest)
    }
    fun onAddPhotosButtonPressed() {
        navigateToTakePhotosScreen()
    }

    fun onSubmit() {
        postLowFuelCarReport()
    }

    fun removeSelection(selectedSelection: File) {
        imagesToUpload.remove(selectedSelection)
        updateView()
    }

    private fun postLowFuelCarReport() {
        val reportRequest = ReportRequest(
            trip.vehicle.id,
            notes = "",
            reservationId = trip.reservationId(),
            reportType = reportType,
            imageFiles = imagesToUpload,
            categoryIds = listOf(),
            timestamp = Objects.requireNonNull(ZonedDateTime.now())
        )
        // Shows loading before the request starts; the first updateView in handleRequestResult
        // turns it off again for every outcome.
        updateView(true)
        viewModelScope.launch {
            val result = reportRequestRepository.handleReportRequest(reportRequest)
            handleRequestResult(result)
        }
    }

    fun handleRequestResult(
        result: ReportRequestResult
    ) {
        // Called with the default false, so the loading state is cleared before either branch
        // runs.
        updateView()
        when (result) {
            is ReportRequestResult.Success, is ReportRequestResult.Deferred -> {
                track(Tracker.TrackableAction.SUBMIT_LOW_FUEL_REPORT, reportType.trackingAttribute)
                updateView()
                navigateBackWithResultAction.call()
            }
            else -> {
                // Any other result leaves the screen open with the photos still selected, so the
                // user can submit again.
                showFailureAlert()
                loggingHelper.logException(RuntimeException("Requested - Submit Fuel card report - Received - onReportFailure failure"))
            }
        }
    }

    private fun showFailureAlert() {
        showAlert(
            AlertDialogData(
                tag = "FUEL_REPORT_FAILED_ALERT",
                title = resourceHelper.getString(R.string.something_went_wrong),
                message = resourceHelper.getString(R.string.upload_failed_message),
                confirmLabel = resourceHelper.getString(R.string.dialog_ok),
                cancelable = true
            )
        )
    }

    fun updateView(showLoading: Boolean = false) {
        // The selected account is read through the repository's suspend call; on the main
        // dispatcher a cached account applies the state at once.
        viewModelScope.launch {
            val account = accountRepository.getSelectedAccount()
            // Example: gasIncluded true on a GB trip picks the UK text; gasIncluded false picks
            // the no-gas text whatever the country.
            val message = if (account.gasIncluded) {
                if (trip.isGB()) {

                    R.string.low_fuel_message_uk_text
                } else {
                    R.string.low_fuel_message_text
                }
            } else {
                R.string.low_fuel_message_no_gas
            }
            viewState.value = LowFuelViewState(
                showLoading,
                enableSubmit = imagesToUpload.size > 0,
                addPhotosEnabled = imagesToUpload.size < IMAGE_UPLOAD_LIMIT,
                imagesToUpload,
                lowFuelBodyTextId = message
            )
        }
    }

    fun handlePhotos(photosData: List<PhotoData>) {
        // Clearing first makes the incoming list the whole selection, so images already held are
        // not added twice.
        imagesToUpload.clear()
        photosData.forEach {
            imagesToUpload.add(it.file)
        }
        updateView()
    }
}
