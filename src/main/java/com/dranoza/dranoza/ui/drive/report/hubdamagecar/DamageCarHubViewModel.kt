/*
 * Drives the damage-photo hub for two entry points, check-in and end of trip, chosen by the From
 * value in the navigation request. initialize must run first: it sets the lateinit trip, loads the
 * condition report data for the reservation, posts the header texts, and restores the selected
 * area, photos, start time and photo counter from SavedStateHandle. Photos are kept per area in
 * DamageCarPhotos and saved as Gson JSON after every change, so they survive recreation; each
 * batch of changes ends in updateView, which rebuilds the state posted to viewState. Save and back
 * decisions branch on the entry point and on whether none, some or all areas have photos, ending
 * in a stored report, an end-of-trip upload or a cancel.
 */
package com.dranoza.dranoza.ui.drive.report.hubdamagecar

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.sharedui.components.domain.ClickableTextContent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.ReportRequestResult
import com.dranoza.dranoza.events.report.ReportRequest
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.GsonFactory
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.drive.checkinhub.VehicleConditionReportData
import com.dranoza.dranoza.ui.drive.checkinhub.VehicleConditionReportUseCase
import com.dranoza.dranoza.ui.drive.rating.TripCompletedNavigationRequest
import com.dranoza.dranoza.ui.drive.report.ReportType
import com.dranoza.dranoza.ui.drive.report.damagedcar.ReportDamagedCarNavigationRequest
import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData
import com.dranoza.dranoza.ui.drive.report.takephotos.model.TakePhotosNavigationRequest
import com.dranoza.dranoza.ui.shared.BottomSheetData

import java.io.File
import java.time.Instant
import java.time.ZonedDateTime

import javax.inject.Inject

import kotlin.properties.Delegates

private const val SAVED_START_TIME_KEY = "SAVED_START_TIME_KEY"

private const val ENDTRIP_IMAGES_LIMIT_PER_AREA = 1

private const val CHECKIN_IMAGES_LIMIT = 3

private const val CHECKIN_SOURCE = "CheckIn"

private const val ENDTRIP_SOURCE = "EndTrip"

private const val SAVED_LOCATION_KEY = "SAVED_LOCATION_KEY"

private const val SAVED_IMAGES_CHECKED_KEY = "SAVED_IMAGES_CHECKED_KEY"

private const val SAVED_CAR_IS_LOCKED_MESSAGE_KEY = "SAVED_CAR_IS_LOCKED_MESSAGE_KEY"

private const val SAVED_DAMAGE_PHOTOS_KEY = "SAVED_DAMAGE_PHOTOS_KEY"

class DamageCarHubViewModel @Inject constructor(
    baseViewModelTools: BaseViewModelTools,
    val loggingHelper: LoggingHelper,
    private val vehicleConditionReportUseCase: VehicleConditionReportUseCase,
    private val formatHelper: FormatHelper,
    private val timeHelper: TimeHelper,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel(baseViewModelTools) {

    companion object {
        private const val SAVED_LOCATION_KEY = "SAVED_LOCATION_KEY"
        private const val SAVED_DAMAGE_PHOTOS_KEY = "SAVED_DAMAGE_PHOTOS_KEY"
        private const val SAVED_START_TIME_KEY = "SAVED_START_TIME_KEY"
        private const val SAVED_IMAGES_CHECKED_KEY = "SAVED_IMAGES_CHECKED_KEY"
        private const val SAVED_CAR_IS_LOCKED_MESSAGE_KEY = "SAVED_CAR_IS_LOCKED_MESSAGE_KEY"
    }

    /**
     * Set only in initialize. Any method that reads trip before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var trip: Trip
    /**
     * The entry point, CHECKIN until initialize copies it from the request. It selects texts,
     * photo limits, button style and the save and back branches.
     */
    var from: From = From.CHECKIN

    @VisibleForTesting
    var vehicleConditionReportData: VehicleConditionReportData? = null
    private val reportType: ReportType = ReportType.DAMAGED
    /**
     * Replaced in initialize by the saved instant when one exists, so the time-spent metric counts
     * from the first visit across recreation.
     */
    private var startTime: Instant = timeHelper.getCurrentInstant()

    @VisibleForTesting
    var selectPhotoLocation: SelectPhotoLocation? = null

    @VisibleForTesting
    var damageCarPhotos: DamageCarPhotos = DamageCarPhotos()
    /**
     * Counts every photo handled across all returns from the camera, re-sent ones included. For
     * example, an area with one photo that comes back with that photo plus a new one adds 2. It is
     * reported as "Photo taken".
     */
    private var imagesChecked = 0
    private val _viewState = MutableLiveData<DamageCarHubViewState>()
    val viewState: LiveData<DamageCarHubViewState> = _viewState
    /**
     * Every assignment posts the new state with postValue, which works off the main thread.
     * Several posts made before the main thread runs may deliver only the last one.
     */
    private var viewStateData: DamageCarHubViewState by Delegates.observable(
        DamageCarHubViewState()
    ) { _, _, newValue -> _viewState.postValue(newValue) }
    private val _descriptionsConfigViewState =
        MutableLiveData<DamageCarHubDescriptionConfigViewState>()
    val descriptionsConfigViewState: LiveData<DamageCarHubDescriptionConfigViewState> =
        _descriptionsConfigViewState
    val confirmReportSavedAction = SingleLiveAction()
    val actionShowConfirmDialog = SingleLiveAction()
    val takePhotosNavigationEvent =
        SingleLiveEvent<TakePhotosNavigationRequest>()
    val tripCompletedNavigationEvent = SingleLiveEvent<TripCompletedNavigationRequest>()
    val canceledNavigationAction = SingleLiveAction()

    /**
     * Maximum photos per area passed to the camera screen. initialize sets it to 1 for end trip
     * and 3 otherwise.
     */
    @VisibleForTesting
    var imagesCountUploadLimit = 3

    /**
     * The step order matters: trip and from must be set before the texts, limit, tracking and
     * car-locked message read them.
     */
    fun initialize(request: ReportDamagedCarNavigationRequest) {
        trip = request.trip
        from = request.from
        vehicleConditionReportData =
            vehicleConditionReportUseCase.getConditionReportData(trip.reservationId)
        _descriptionsConfigViewState.postValue(
            DamageCarHubDescriptionConfigViewState(
                titleText = makeTitleText(),
                subText = makeSubText(),
                updateToolBar = isFromEndTrip()
            )
        )
        updateImageUploadLimit()
        // A null saved value leaves no area selected until the user taps one.
        selectPhotoLocation = savedStateHandle.get(SAVED_LOCATION_KEY)
        // Photos are restored before updateView, so the first state already shows the saved
        // counts.
        damageCarPhotos = restorePhotos()
        updateView()
        // Reuses a saved start instant or takes the current one, then saves it back, so later
        // recreations keep the first value.
        startTime = savedStateHandle.get(SAVED_START_TIME_KEY) ?: timeHelper.getCurrentInstant()
        savedStateHandle.set(SAVED_START_TIME_KEY, startTime)
        imagesChecked = savedStateHandle.get(SAVED_IMAGES_CHECKED_KEY) ?: 0
        // Shows the car-locked message at most once per saved state.
        showCarLockedMessage()
    }

    /**
     * Builds a damaged-type request from the trip. A bottom-sheet skip sends no photo files;
     * otherwise it sends the file keys of getPhotosToSend. The text fields are empty and the time
     * is the current zoned time.
     */
    fun getReportRequest(isFromBottomSheet: Boolean): ReportRequest {
        return ReportRequest(
            trip.vehicle.id,
            "",
            trip.reservationId,
            reportType,
            if (isFromBottomSheet) emptyList() else damageCarPhotos.getPhotosToSend().keys.toList(),
            listOf(),
            "",
            ZonedDateTime.now()
        )
    }

    /**
     * Rebuilds the whole view state from damageCarPhotos and the entry point. For example, a front
     * map with 2 files gives size 2, text "2" and the red ellipse badge, while an empty area gives
     * 0, empty text and the plain ellipse.
     */
    private fun updateView() {
        val frontItemCount = damageCarPhotos.frontItemMap.size
        val backItemCount = damageCarPhotos.backItemMap.size
        val frontLeftItemCount = damageCarPhotos.frontLeftItemMap.size
        val frontRightItemCount = damageCarPhotos.frontRightItemMap.size
        val rearLeftItemCount = damageCarPhotos.rearLeftItemMap.size
        val rearRightItemCount = damageCarPhotos.rearRightItemMap.size
        val allAreasSelected = damageCarPhotos.areAllAreasSelected()
        val nextButtonText = resourceHelper.getString(R.string.next_button_text)
        val buttonStyle = updateButtonStyle()
        val buttonTextColor = updateButtonTextColor()
        val buttonEnabled = updateButtonEnabled()

        viewStateData = viewStateData.copy(
            frontCarImageSize = frontItemCount,
            rearCarImageSize = backItemCount,
            frontDriverCarImageSize = frontLeftItemCount,
            frontPassengerCarImageSize = frontRightItemCount,
            rearDriverCarImageSize = rearLeftItemCount,
            rearPassengerCarImageSize = rearRightItemCount,
            allImagesSelected = allAreasSelected,
            frontCountImageResource = getCountImageResource(frontItemCount == 0),
            rearCountImageResource = getCountImageResource(backItemCount == 0),
            frontLeftCountImageResource = getCountImageResource(frontLeftItemCount == 0),
            frontRightCountImageResource = getCountImageResource(frontRightItemCount == 0),
            rearLeftCountImageResource = getCountImageResource(rearLeftItemCount == 0),
            rearRightCountImageResource = getCountImageResource(rearRightItemCount == 0),
            frontCarImageSizeText = getAreaPhotosCountText(damageCarPhotos.frontItemMap),
            rearCarImageSizeText = getAreaPhotosCountText(damageCarPhotos.backItemMap),
            frontDriverCarImageSizeText = getAreaPhotosCountText(damageCarPhotos.frontLeftItemMap),
            frontPassengerCarImageSizeText = getAreaPhotosCountText(damageCarPhotos.frontRightItemMap),
            rearDriverCarImageSizeText = getAreaPhotosCountText(damageCarPhotos.rearLeftItemMap),
            rearPassengerCarImageSizeText = getAreaPhotosCountText(damageCarPhotos.rearRightItemMap),
            saveButtonText = nextButtonText,
            saveButtonStyle = buttonStyle,
            saveButtonTextStyle = buttonTextColor,
            saveButtonEnabled = buttonEnabled
        )
    }

    private fun updateButtonStyle(): Int {
        return if (isFromEndTrip()) R.drawable.primary_rounded_button_background
        else R.drawable.secondary_rounded_button_background
    }

    /**
     * At end trip, the text color is disabled with no photos and neutral with some. At check-in,
     * it is always the brand color.
     */
    private fun updateButtonTextColor(): Int {
        return when {
            isFromEndTrip() && damageCarPhotos.isEmpty() -> com.zc.android.R.color.color_text_disabled
            isFromEndTrip() && damageCarPhotos.isNotEmpty() -> com.zc.android.R.color.color_bg_neutral
            else -> com.zc.android.R.color.color_text_brand
        }
    }

    /**
     * End trip needs at least one photo before saving. Check-in can always press save, because an
     * empty check-in report leads to the skip sheet.
     */
    private fun updateButtonEnabled(): Boolean {
        return if (isFromEndTrip()) damageCarPhotos.isNotEmpty() else true
    }

    private fun getAreaPhotosCountText(thumbnails: Map<File, String>): String {
        return if (thumbnails.isNotEmpty()) thumbnails.size.toString() else ""
    }

    /**
     * Saves the area in SavedStateHandle before opening the camera, so returned photos land in the
     * right area even after recreation.
     */
    fun onCarAreaPressed(selectPhotoLocation: SelectPhotoLocation) {
        this.selectPhotoLocation = selectPhotoLocation
        savedStateHandle.set(SAVED_LOCATION_KEY, selectPhotoLocation)
        navigateToTakePhotosScreen()
    }

    private fun getCountImageResource(isEmpty: Boolean): Int {
        return if (isEmpty) R.drawable.ic_ellipse else R.drawable.ic_red_ellipse
    }

    /**
     * Ends loading and fires the saved action whatever the outcome. Success is tracked, and any
     * other result is only logged.
     */
    fun handleRequestResult(result: ReportRequestResult) {
        viewStateData = viewStateData.copy(showLoading = false)
        confirmReportSavedAction.call()
        if (result is ReportRequestResult.Success) {
            trackReport()
        } else {
            loggingHelper.logException(
                RuntimeException("Damage car report upload request failure. Will be queued.")
            )
        }
    }

    /**
     * The selected area's map is keyed by file, so the same file again only replaces its
     * timestamp; all photos are then persisted.
     */
    private fun addPhoto(file: File, timeStamp: String) {
        selectPhotoLocation?.let {
            damageCarPhotos.getMapByLocation(it).put(file, timeStamp)
            savePhotos()
        }
    }

    /**
     * Serialises the full photo set with damageCarPhotosType and stores it as a JSON string, which
     * restorePhotos reads back.
     */
    private fun savePhotos() {
        val gson = GsonFactory.gson()
        val json: String? = gson.toJson(damageCarPhotos, damageCarPhotosType)
        savedStateHandle.set(SAVED_DAMAGE_PHOTOS_KEY, json)
    }

    private fun restorePhotos(): DamageCarPhotos {
        val damageCarPhotos: String? = savedStateHandle.get(SAVED_DAMAGE_PHOTOS_KEY)
        // A null or empty saved string yields a fresh, empty photo set.
        return if (damageCarPhotos.isNullOrEmpty()) {
            DamageCarPhotos()
        } else {
            GsonFactory.gson().fromJson(damageCarPhotos, damageCarPhotosType)
        }
    }

    private fun removeCurrentLocationPhotos() {
        selectPhotoLocation?.let {
            damageCarPhotos.getMapByLocation(it).clear()
            savePhotos()
        }
    }

    /**
     * The camera returns the area's full list, so the area is cleared and refilled rather than
     * appended to. For example, an area holding A and B that gets back B and C ends with B and C,
     * and imagesChecked grows by 2.
     */
    fun handlePhotos(photosData: List<PhotoData>) {
        removeCurrentLocationPhotos()
        for (photoData in photosData) {
            handlePhoto(photoData.file, photoData.timeStamp)
        }
        updateView()
    }

    private fun handlePhoto(resizedImage: File, timeStamp: String) {
        addPhoto(resizedImage, timeStamp)
        imagesChecked += 1
        savedStateHandle.set(SAVED_IMAGES_CHECKED_KEY, imagesChecked)
        // Each photo is tracked with the area's running count, so the second photo added to an
        // area reports 2.
        trackPhotoSelected(setLocationForVehiclePhotoTagged(), getImageSelectedCountForLocation())
    }

    private fun getImageSelectedCountForLocation(): Int {
        var selectedCount = 0
        selectPhotoLocation?.let { selectPhotoLocation ->
            selectedCount = damageCarPhotos.getMapByLocation(selectPhotoLocation).size
        }
        return selectedCount
    }

    private fun setLocationForVehiclePhotoTagged(): String {
        // Returns an empty location string for tracking when no area is selected.
        return selectPhotoLocation?.value ?: ""
    }

    fun picturesAccessPermissionGranted() {
        navigateToTakePhotosScreen()
    }

    /**
     * Sends the area's current photos, so the camera screen starts from them and is capped by
     * imagesCountUploadLimit. With no selected area, nothing is posted.
     */
    private fun navigateToTakePhotosScreen() {
        selectPhotoLocation?.let {
            val photosDataFromLocation = getMappedPhotosByLocation(it)

            takePhotosNavigationEvent.postValue(
                TakePhotosNavigationRequest(
                    photosLimit = imagesCountUploadLimit,
                    photos = photosDataFromLocation,
                    photoPrefix = "damage_vehicle"
                )
            )
        }
    }

    private fun getMappedPhotosByLocation(
        selectPhotoLocation: SelectPhotoLocation
    ): List<PhotoData> {
        return damageCarPhotos.getMapByLocation(selectPhotoLocation).map { entry ->
            PhotoData(entry.key, entry.value)
        }
    }

    private fun isFromEndTrip() = from == From.ENDTRIP

    private fun isFromCheckIn() = from == From.CHECKIN

    internal fun showCheckInLearnMoreUrl() {
        openCustomTabsUrl(resourceHelper.getString(R.string.check_in_photos_url))
    }

    internal fun showDriveEndLearnMoreUrl() {
        openCustomTabsUrl(resourceHelper.getString(R.string.end_trip_photos_url))
    }

    /**
     * Handles confirmation from the fragment's discard sheet. End trip goes to trip completed
     * without uploading, and check-in closes with a canceled result.
     */
    fun discardReport() {
        if (isFromEndTrip()) {
            redirectToTripCompleted()
        } else {
            redirectToReportRatingScreenWithCanceledResult()
        }
    }

    /**
     * At end trip, full coverage uploads and continues, while gaps show a skip prompt whose
     * callback uploads anyway. At check-in, no photos shows the skip sheet; otherwise the report
     * is stored.
     */
    fun onSaveButtonClicked() {
        if (isFromEndTrip() && damageCarPhotos.areAllAreasSelected()) {
            uploadAndNavigateToTripCompleted()
        } else if (isFromEndTrip()) {
            showSkipAddingEndTripPhotosPrompt()
        } else {
            if (damageCarPhotos.isEmpty())
                showSkipPhotoPickerBottomSheet()
            else
                submitDamageCarReport(isFromBottomSheet = false)
        }
    }

    fun onSkipClicked() {
        submitDamageCarReport(isFromBottomSheet = true)
    }

    private fun showSkipPhotoPickerBottomSheet() {
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.skip_photos_picker_title,
                promptTextId = R.string.skip_photos_picker_description,
                buttonLabelId = R.string.skip_check_in_hub_skip,
                cancelButtonLabelId = R.string.skip_check_in_hub_go_back,
                buttonListener = { onSkipClicked() },
                showSecondaryStackButton = false
            )
        )
    }

    /**
     * The save is synchronous: loading is set and cleared within this call, so the two posts may
     * reach the view as one. A skip clears the damage images; otherwise a copy of the photos and
     * the area count are added. The data is stored, the saved action fires, and the submission is
     * tracked.
     */
    private fun submitDamageCarReport(isFromBottomSheet: Boolean) {
        viewStateData = viewStateData.copy(showLoading = true)
        with(vehicleConditionReportData) {
            if (isFromBottomSheet) {
                this?.clearDamageReportImages()
            } else {
                this?.addDamageReportData(
                    HashMap(damageCarPhotos.getPhotosToSend()),
                    damageCarPhotos.getSelectedAreasCount()
                )
            }
        }
        vehicleConditionReportUseCase.setVehicleConditionReport(
            trip.reservationId,
            vehicleConditionReportData
        )
        viewStateData = viewStateData.copy(showLoading = false)
        confirmReportSavedAction.call()
        trackReport(isFromBottomSheet)
    }

    /**
     * By default no saved message is shown. The request hands the trip and entry point to the
     * trip-completed screen.
     */
    private fun redirectToTripCompleted(
        showSavedMessage: Boolean = false,
        message: Int = R.string.message_photos_saved
    ) {
        tripCompletedNavigationEvent.postValue(
            TripCompletedNavigationRequest(
                trip,
                from,
                showSavedMessage = showSavedMessage,
                message = message
            )
        )
    }

    fun redirectToReportRatingScreenWithCanceledResult() {
        canceledNavigationAction.call()
    }

    /**
     * Back handling depends on whether no areas, some areas or all areas have photos, and the
     * action sits on each sheet's cancel-side button. With none, end trip skips to trip completed
     * and check-in cancels. With some, end trip uploads what exists and check-in cancels. With
     * all, end trip uploads and check-in stores the report.
     */
    fun showDiscardDialog() {
        if (damageCarPhotos.isEmpty()) {
            showBottomSheet(
                getBottomSheetData(
                    R.string.skip_photos_title_end_trip,
                    R.string.skip_photos_sub_title_end_trip,
                    R.string.take_photos_title_end_trip,
                    onTapSecondaryButton = {
                        if (isFromEndTrip()) {
                            trackEndTripPhotoSubmitted(isFromSkip = true)
                            redirectToTripCompleted()
                        } else {
                            redirectToReportRatingScreenWithCanceledResult()
                        }
                    }
                )
            )
        } else if (!damageCarPhotos.areAllAreasSelected()) {
            showBottomSheet(
                getBottomSheetData(
                    R.string.skip_photos_title_end_trip_non_empty,
                    R.string.skip_photos_sub_title_end_trip_non_empty,
                    R.string.skip_check_in_hub_go_back,
                    onTapSecondaryButton = {
                        if (isFromEndTrip()) {
                            uploadAndNavigateToTripCompleted(
                                message = getEndTripPhotoSaveMessage(),
                                isFromSkip = true
                            )
                        } else {
                            redirectToReportRatingScreenWithCanceledResult()
                        }
                    }
                )
            )
        } else if (damageCarPhotos.areAllAreasSelected()) {
            showBottomSheet(
                getBottomSheetData(
                    R.string.done_photos_title_end_trip_title,
                    R.string.skip_photos_sub_title_end_trip_non_empty,
                    R.string.skip_check_in_hub_go_back,
                    R.string.done_end_trip_button_text,
                    {
                        if (isFromEndTrip()) {
                            uploadAndNavigateToTripCompleted(
                                message = getEndTripPhotoSaveMessage(),
                                isFromSkip = false
                            )
                        } else {
                            submitDamageCarReport(isFromBottomSheet = false)
                        }
                    }
                )
            )
        } else if (isFromCheckIn()) {
            redirectToReportRatingScreenWithCanceledResult()
        } else if (damageCarPhotos.isNotEmpty()) {
            actionShowConfirmDialog.call()
        } else {
            redirectToReportRatingScreenWithCanceledResult()
        }
    }

    /**
     * Allows one photo per area at end trip and three at check-in.
     */
    private fun updateImageUploadLimit() {
        imagesCountUploadLimit = if (isFromEndTrip()) 1 else 3
    }

    private fun makeTitleText(): String {
        return if (isFromEndTrip()) {
            resourceHelper.getString(R.string.take_photos_title_end_trip)
        } else {
            resourceHelper.getString(R.string.add_photos_title)
        }
    }

    private fun makeSubText(): ClickableTextContent {
        return when {
            isFromEndTrip() -> makeSubText(
                urlText = R.string.view_end_trip_text,
                text = R.string.take_photos_sub_title_end_trip,
                action = ::showDriveEndLearnMoreUrl
            )
            else -> makeSubText(
                urlText = R.string.view_check_in_text,
                text = R.string.take_photos_sub_title_check_in,
                action = ::showCheckInLearnMoreUrl
            )
        }
    }

    /**
     * Inserts the link wording into the body string and makes that wording tappable, so a tap runs
     * action.
     */
    private fun makeSubText(
        @StringRes urlText: Int,
        @StringRes text: Int,
        action: () -> Unit
    ): ClickableTextContent {
        val urlTextWording = resourceHelper.getString(urlText)
        return formatHelper.makeClickableText(
            resourceHelper.getString(text, urlTextWording),
            urlTextWording,
            { action.invoke() }
        )
    }

    /**
     * Only the cancel-side button receives a listener here. The primary button gets just its
     * label.
     */
    private fun getBottomSheetData(
        title: Int,
        subTitle: Int,
        primaryButtonText: Int,
        secondaryButtonText: Int = R.string.skip_checkin,
        onTapSecondaryButton: () -> Unit,
        showFullScreenButton: Boolean = false
    ): BottomSheetData {
        return bottomSheetHelper.getBottomSheetData(
            titleTextId = title,
            promptTextId = subTitle,
            buttonLabelId = primaryButtonText,
            cancelButtonLabelId = secondaryButtonText,
            cancelButtonListener = onTapSecondaryButton,
            showSecondaryStackButton = showFullScreenButton
        )
    }

    private fun showSkipAddingEndTripPhotosPrompt() {
        showBottomSheet(
            getBottomSheetData(
                R.string.end_trip_skip_taking_photos_title,
                R.string.end_trip_skip_taking_photos_body,
                R.string.end_trip_skip_taking_photos_positive,
                R.string.end_trip_skip_taking_photos_negative,
                { uploadAndNavigateToTripCompleted() }
            )
        )
    }

    /**
     * Adds the trip ids and a copy of the photos to the report data, posts it, tracks the
     * submission, and then goes to trip completed with the saved message. With null report data,
     * none of this happens.
     */
    fun uploadAndNavigateToTripCompleted(
        message: Int = R.string.message_photos_saved,
        isFromSkip: Boolean = false
    ) {
        vehicleConditionReportData?.let {
            it.addTripDetails(
                vehicleId = trip.vehicle.id,
                reservationId = trip.reservationId
            )
            it.addEndOfTripPhotos(HashMap(damageCarPhotos.getPhotosToSend()))
            vehicleConditionReportUseCase.postVehicleConditionReport(it)
            trackEndTripPhotoSubmitted(isFromSkip = isFromSkip)
            redirectToTripCompleted(showSavedMessage = true, message = message)
        }
    }

    private fun getEndTripPhotoSaveMessage(): Int {
        // Uses the plural message only when photosCount exceeds 1: 2 gives "photos saved", while 1
        // or 0 gives "photo saved".
        return if (damageCarPhotos.photosCount > 1) {
            R.string.message_photos_saved
        } else {
            R.string.message_photo_saved
        }
    }

    /**
     * Shows the message only at end trip and only once, because the saved flag blocks repeats
     * after recreation.
     */
    private fun showCarLockedMessage() {
        val carIsLocked = savedStateHandle.get<Boolean>(SAVED_CAR_IS_LOCKED_MESSAGE_KEY) ?: false
        if (isFromEndTrip() && !carIsLocked) {
            actionShowMessage.postValue(resourceHelper.getString(R.string.message_car_locked))
            savedStateHandle.set(SAVED_CAR_IS_LOCKED_MESSAGE_KEY, true)
        }
    }

    /**
     * Marks images attached as yes or no depending on whether any photo exists; Skip is true only
     * on the bottom-sheet path.
     */
    private fun trackReport(isFromBottomSheet: Boolean = false) {
        val imagesAttachedAttribute =
            if (damageCarPhotos.isEmpty()) EventAttribute.Attribute.IMAGE_ATTACHED_NO
            else EventAttribute.Attribute.IMAGE_ATTACHED_YES
        track(
            Tracker.TrackableAction.REPORT_DAMAGE_SUBMISSION,
            mutableListOf(
                EventAttribute("Reservation ID", trip.reservationId),
                EventAttribute("Vehicle ID", trip.vehicle.id),
                EventAttribute("Image Attached", damageCarPhotos.photosCount.toString()),
                EventAttribute("Damaged Car Description", ""),
                imagesAttachedAttribute,
                reportType.trackingAttribute,
                EventAttribute("Skip", isFromBottomSheet)
            )
        )
    }

    private fun trackPhotoSelected(location: String, imageSelected: Int) {
        track(
            Tracker.TrackableAction.EXTERIOR_PHOTO_SELECTED,
            listOf(
                EventAttribute("Source", getSelectedSource()),
                EventAttribute("Location", location),
                EventAttribute("Photo taken", imageSelected),
                EventAttribute("Reservation ID", trip.reservationId),
                EventAttribute("Vehicle ID", trip.vehicle.id)
            )
        )
    }

    /**
     * Measures time spent from startTime, which initialize restores, so it counts from the first
     * visit to the screen.
     */
    private fun trackEndTripPhotoSubmitted(isFromSkip: Boolean = false) {
        track(
            Tracker.TrackableAction.EXTERIOR_PHOTOS_SUBMITTED,
            listOf(
                EventAttribute("Skip", isFromSkip),
                EventAttribute("Source", getSelectedSource()),
                EventAttribute(
                    "Time Spent",
                    timeHelper.getTimeSinceScreenViewedInMinutes(startTime)
                ),
                EventAttribute("Photo taken", imagesChecked),
                EventAttribute("Photos Submitted", damageCarPhotos.photosCount),
                EventAttribute("Photo Circles Used", damageCarPhotos.getSelectedAreasCount()),
                EventAttribute("Reservation ID", trip.reservationId),
                EventAttribute("Vehicle ID", trip.vehicle.id)
            )
        )
    }

    private fun getSelectedSource(): String {
        return if (isFromEndTrip()) "EndTrip" else "CheckIn"
    }
}
