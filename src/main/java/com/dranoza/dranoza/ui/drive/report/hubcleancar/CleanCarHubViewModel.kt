/*
 * Holds the state of the clean car hub screen. Photos returned from the take-photos screen arrive
 * through handlePhotos, are kept in insertion order with their timestamps, and are rendered
 * through viewState, with adding disabled at five photos. Navigation and finishing are one-shot
 * events for the fragment to observe. initialize supplies the trip that onNextButtonPressed needs
 * to merge the comment and photos into the reservation's condition report.
 */
package com.dranoza.dranoza.ui.drive.report.hubcleancar

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.sharedui.components.domain.ClickableTextContent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.drive.checkinhub.VehicleConditionReportUseCase
import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData
import com.dranoza.dranoza.ui.drive.report.takephotos.model.TakePhotosNavigationRequest
import com.dranoza.dranoza.ui.shared.BottomSheetData
import java.io.File
import javax.inject.Inject

class CleanCarHubViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val useCase: CleanCarHubUseCase,
    private val vehicleConditionReportUseCase: VehicleConditionReportUseCase
) : BaseViewModel(tools) {

    val viewState = MutableLiveData<ReportCleanCarViewState>()

    private var trip: Trip? = null

    /**
     * The builder runs once the LiveData gets an active observer; tapping the highlighted part
     * calls openCheckInPhotosPage.
     */
    val learnMoreSpanTextLiveData: LiveData<ClickableTextContent> = liveData {
        emit(useCase.makeSubText(
            R.string.clean_car_info_label_url_highlight,
            R.string.clean_car_info_label,
            ::openCheckInPhotosPage
        ))
    }

    fun openCheckInPhotosPage() {
        resourceHelper.getString(R.string.check_in_photos_url).let { openCustomTabsUrl(it) }
    }

    val takePhotosNavigationEvent = SingleLiveEvent<TakePhotosNavigationRequest>()

    val finishWithResultEvent = SingleLiveEvent<Int>()

    private var comment: String = ""

    // LinkedHashMap keeps ordering of items but for Map
    private var photosToUpload: MutableMap<File, String> = LinkedHashMap()

    /**
     * postValue hands the code to the main thread asynchronously, so observers receive it after
     * the current call returns.
     */
    private fun setResultAndFinish(resultCode: Int) {
        finishWithResultEvent.postValue(resultCode)
    }

    /**
     * With IMAGE_UPLOAD_LIMIT at 5, four photos leave adding enabled and a fifth disables it;
     * images follow the map's insertion order.
     */
    private fun updateView() {
        viewState.value = ReportCleanCarViewState(
            addPhotosEnabled = photosToUpload.size < IMAGE_UPLOAD_LIMIT,
            images = photosToUpload.keys.toList()
        )
    }

    /**
     * The incoming list replaces the current set entirely. A file listed twice keeps its first
     * position and the later timestamp.
     */
    fun handlePhotos(photosData: List<PhotoData>) {
        photosToUpload.clear()
        photosData.forEach { photosToUpload[it.file] = it.timeStamp }
        updateView()
    }

    fun initialize(trip: Trip) {
        this.trip = trip
    }

    fun onAddPhotosClicked() {
        navigateToTakePhotosScreen()
    }

    fun onBackPressed() = handleClose()

    fun onCommentsChanged(comment: String) {
        this.comment = comment
        updateView()
    }

    /**
     * The photos are copied into a HashMap, so later edits to photosToUpload do not change the
     * report. If no trip was set, nothing is stored, but the screen still finishes with RESULT_OK.
     */
    fun onNextButtonPressed() {
        trip?.let {
            val report = vehicleConditionReportUseCase.getConditionReportData(it.reservationId)
            vehicleConditionReportUseCase.setVehicleConditionReport(
                it.reservationId,
                report.apply { addCleanlinessData(description = comment, photos = HashMap(photosToUpload)) }
            )
        }

        setResultAndFinish(RESULT_OK)
    }

    fun onRemoveClicked(file: File) {
        photosToUpload.remove(file)
        updateView()
    }

    fun onUpPressed() = handleClose()

    /**
     * With no photos there is nothing to lose, so the screen closes at once. Otherwise a bottom
     * sheet warns first, with the photo count choosing the plural form, and only its cancel action
     * closes with RESULT_CANCELED.
     */
    private fun handleClose() {
        if (photosToUpload.isEmpty()) {
            setResultAndFinish(RESULT_CANCELED)
            return
        }

        val title = resourceHelper.getString(R.string.clean_car_photos_taken_lose_warning_title)
        val message =
            resourceHelper.getPluralString(
                R.plurals.clean_car_photos_taken_lose_warning_body,
                photosToUpload.size
            )

        showBottomSheet(
            BottomSheetData(
                titleText = title,
                promptText = message,
                cancelButtonLabel = resourceHelper.getString(R.string.clean_car_photos_taken_lose_warning_negative),
                cancelAction = { setResultAndFinish(RESULT_CANCELED) },
                buttonLabel = resourceHelper.getString(R.string.clean_car_photos_taken_lose_warning_positive)
            )
        )
    }

    /**
     * The current photos are sent along so the photo screen starts from them, under the same limit
     * of five.
     */
    private fun navigateToTakePhotosScreen() = takePhotosNavigationEvent.postValue(
        TakePhotosNavigationRequest(
            photosLimit = IMAGE_UPLOAD_LIMIT,
            photos = photosToUpload.map { (photo, timeStamp) ->
                PhotoData(photo, timeStamp)
            },
            photoPrefix = CLEAN_CAR_IMAGE_FILENAME_PREFIX
        )
    )
}

private const val IMAGE_UPLOAD_LIMIT = 5
