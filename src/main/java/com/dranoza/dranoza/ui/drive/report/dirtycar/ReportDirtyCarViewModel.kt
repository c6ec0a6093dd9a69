/*
 * Keeps the state of one dirty car report: the trip, the chosen rating, the category checkboxes
 * keyed by id, the comment text and the photo files with their timestamps. It turns this state
 * into a ReportDirtyCarViewState for the fragment. initialize must run first, because trip and
 * entryMethodAttribute are lateinit and most actions read them. Each mutating call ends in
 * updateView, which rebuilds the whole state copy; assigning viewStateData publishes it. A rating
 * without shouldReport is stored and then posted after the clean car hub returns RESULT_OK. A
 * rating with shouldReport opens the report page, where onSubmit posts the categories, comments
 * and photos.
 */
package com.dranoza.dranoza.ui.drive.report.dirtycar

import android.app.Activity
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.DirtyCarCategoriesRepository
import com.dranoza.dranoza.api.repositories.DirtyCarRatingRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.ReportCategory
import com.dranoza.dranoza.model.ReportRating
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.drive.checkin.CheckInHelper
import com.dranoza.dranoza.ui.drive.checkin.RatingReportViewState
import com.dranoza.dranoza.ui.drive.checkinhub.VehicleConditionReportData
import com.dranoza.dranoza.ui.drive.checkinhub.VehicleConditionReportUseCase
import com.dranoza.dranoza.ui.drive.report.ReportType
import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData
import com.dranoza.dranoza.ui.drive.report.takephotos.model.TakePhotosNavigationRequest
import java.io.File
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val MAX_PHOTOS_TO_TAKE = 5

private const val BAD_ODOR_CATEGORY_ID = "bad_odor"

private const val SMOKE_SMELL_CATEGORY_ID = "smoke_smell"

private const val OTHER_FAILURE_CATEGORY_ID = "other_condition_failure"

private const val IMAGE_UPLOAD_LIMIT = 5

class ReportDirtyCarViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val dirtyCarCategoriesRepository: DirtyCarCategoriesRepository,
    val rxSchedulerFactory: RxSchedulerFactory,
    val loggingHelper: LoggingHelper,
    private val driverRepository: DriverRepository,
    private val savedReservationHelper: SavedReservationHelper,
    private val dirtyCarRatingRepository: DirtyCarRatingRepository,
    private val vehicleConditionReportUseCase: VehicleConditionReportUseCase
) : BaseViewModel(tools) {

    /**
     * Every later assignment is published to _viewState. The first value does not trigger the
     * callback, which is why _viewState can be declared below this property.
     */
    private var viewStateData: ReportDirtyCarViewState by Delegates.observable(ReportDirtyCarViewState()) { _, _, newValue ->
        _viewState.value = newValue
    }
    private val _viewState = MutableLiveData<ReportDirtyCarViewState>()
    val viewState: LiveData<ReportDirtyCarViewState> = _viewState

    /**
     * Posted separately from viewState, in the map's insertion order, which follows the
     * repository's category order.
     */
    val categoriesData = MutableLiveData<List<CategoryViewState>>()

    val confirmReportSavedAction = SingleLiveAction()
    val showSoftKeyboardAction = SingleLiveAction()
    val scrollScreenToTop = SingleLiveAction()
    val takePhotosNavigationEvent = SingleLiveEvent<TakePhotosNavigationRequest>()
    val cleanCarHubNavigationEvent = SingleLiveEvent<Trip>()

    val finishWithCheckInAction = SingleLiveAction()

    private lateinit var trip: Trip
    private lateinit var entryMethodAttribute: EventAttribute
    private var isSourceScreenFromHelp = false
    private var memberServicesPhoneNumber: String? = null
    private var isInitialized = false

    private val reportType = ReportType.DIRTY
    private var comments: String = ""
    @VisibleForTesting
    var categoriesWithSelections: MutableMap<String, CategoryViewState> = mutableMapOf()

    /**
     * Id of the last option picked; handleRatingReceived uses it to mark the same option again
     * after the list reloads.
     */
    private var selectedRatingId: String = ""

    /**
     * Along with submitted, it is reset in activityStarted and reported by activityStopped.
     */
    private var ratingChosen: Int? = null
    private var submitted = false

    private var carIsCleanViewState: RatingReportViewState? = null
    val showIsCarCleanSheet = SingleLiveAction()
    var carIsCleanRatingList = arrayListOf<RatingReportViewState>()
    @VisibleForTesting
    var imagesToUpload: MutableMap<File, String> = mutableMapOf()

    /**
     * Only a successful result stores the phone number; otherwise it stays null.
     */
    private fun handleDriverResult(result: DriverResult) {
        if (result is DriverResult.Success) {
            driverSuccess(result.driver)
        }
    }

    private fun driverSuccess(driver: Driver) {
        memberServicesPhoneNumber = driver.memberServicesPhone
    }
    fun activityStarted() {
        submitted = false
        ratingChosen = null
    }

    /**
     * The rating value is sent as text, and it becomes "null" unless a rating was both chosen and
     * submitted. Example: ratingChosen 3 with submitted true gives "3"; with submitted false it
     * gives "null".
     */
    fun activityStopped() {
        track(
            Tracker.TrackableAction.IS_CAR_CLEAN_EXITED, mapOf(
                Pair("Rating Submitted", submitted),
                Pair("Rating Value Submitted", (if (submitted) ratingChosen else null).toString())
            )
        )
    }

    fun initialize(initData: ReportDirtyCarNavigationData) {
        // The guard makes setup one-time per view model, so view recreation does not fetch the
        // driver or categories again, reset the title or replace the trip.
        if (!isInitialized) {
            isInitialized = true
            trip = initData.trip
            entryMethodAttribute = initData.source
            isSourceScreenFromHelp = initData.fromHelpSection
            val title = if (isSourceScreenFromHelp) {
                resourceHelper.getString(R.string.is_car_clean_help_label)
            } else {
                resourceHelper.getString(R.string.is_car_clean_label)
            }
            // When the screen is opened from help it gets the help title and hides the note.
            // Contact support is shown only when trip.isGB() is true.
            viewStateData =
                viewStateData.copy(
                    ratingTitleText = title,
                    shouldShowRatingNoteText = !isSourceScreenFromHelp,
                    hasContactSupportOption = trip.isGB()
                )


            viewModelScope.launch(Dispatchers.Main) {
                handleDriverResult(driverRepository.getDriver())
            }
            syncCategories()
        }
    }

    /**
     * Builds a rating list from the fragment's string arrays before the remote fetch starts. If
     * the fetch fails, handleDirtyCarRatingResult shows this local list instead.
     */
    fun setCarIsCleanRating (isCarCleanRatingList: Array<String>, isCarCleanRatingDescriptionList: Array<String>, carCleanRatingIds: Array<String>) {
        carIsCleanRatingList = CheckInHelper().getCarCleanRatingList(
            isCarCleanRatingList,
            isCarCleanRatingDescriptionList,
            carCleanRatingIds
        )
        syncRatings()
    }


    fun onSubmitRatingClicked() {
        // With no option picked this does nothing.
        carIsCleanViewState?.run {
            // A rating with shouldReport flips the fragment to flipper child 1 for the detailed
            // report.
            if (shouldReport) {
                showIsCarCleanSheet.call()
            } else {
                carIsCleanViewState?.run {
                    val data = VehicleConditionReportData()
                    val now = ZonedDateTime.now()
                    data.reportTimestamp = now
                    data.addTripDetails(trip.vehicle.id, trip.reservationId())
                    data.addCleanlinessRating(id, titleText)
                    // The report is only stored here, keyed by reservationId.
                    // handleNavigationResult reads it back and posts it once the hub returns
                    // RESULT_OK.
                    vehicleConditionReportUseCase.setVehicleConditionReport(trip.reservationId, data)
                }
                cleanCarHubNavigationEvent.postValue(trip)

            }
        }
    }

    fun onIsCarCleanOptionSelected(item: RatingReportViewState) {
        carIsCleanViewState = item
        selectedRatingId = item.id
        // Picking any option enables the confirm button.
        viewStateData = viewStateData.copy(
            ratingButtonEnabled = true,
            ratingButtonText = resourceHelper.getString(R.string.next_button_text)
        )
    }


    private fun syncCategories() {
        // updateView rewrites all four flags on every call. syncCategories and syncRatings run
        // side by side, so each loader's call resets the other's loading and list flags.
        updateView(showLoading = true, showCategoriesList = false)
        viewModelScope.launch {
            handleDirtyCarCategoriesResult(dirtyCarCategoriesRepository.getDirtyCarCategories())
        }
    }
    private fun syncRatings() {
        updateView(showLoading = true, showRatingsList = false)
        viewModelScope.launch {
            handleDirtyCarRatingResult(dirtyCarRatingRepository.getDirtyCarRatings())
        }
    }

    private fun handleNoCategories() {
        // The fallback is a single ticked entry whose map key is other_condition_failure while its
        // category id is other_condition. isWarningToEnterComment and getResourcedId look it up by
        // the key, and categoriesSelected reports the id.
        categoriesWithSelections =
            mutableMapOf(
                "other_condition_failure" to CategoryViewState(
                    ReportCategory(
                        "other_condition",
                        "",
                        false
                    ), isChecked = true
                )
            )
        updateView()
    }

    private fun handleDirtyCarRatingResult(result: Result<List<ReportRating>>) {
        // Clears the loading flag and shows the list before the result is examined.
        updateView(showRatingsList = true)
        when (result) {
            is Result.Success -> {
                // A success with null data leaves an empty rating list; any other result keeps the
                // local list.
                handleRatingReceived(result.data ?: emptyList())
            }
            else -> updateDirtyCarRatingList()
        }
    }

    private fun updateDirtyCarRatingList() {
        viewStateData = viewStateData.copy(
            showLoading = false,
            carIsCleanRatingList = carIsCleanRatingList,
            ratingButtonText = resourceHelper.getString(R.string.next_button_text),
            showRatingsList = true
        )
    }
    private fun handleDirtyCarCategoriesResult(result: Result<List<ReportCategory>>) {
        when (result) {
            is Result.Success -> {
                handleCategoriesReceived(result.data)
            }
            else -> handleNoCategories()
        }
    }
    private fun handleRatingReceived(ratings: List<ReportRating>) {
        if (carIsCleanRatingList.isNotEmpty()) {
            carIsCleanRatingList.clear()
        }
        // The option whose id equals selectedRatingId is marked selected again, so a reload does
        // not lose the user's pick.
        carIsCleanRatingList = ArrayList(
            CheckInHelper().getCarRatingList(ratings).map { state ->
                state.copy(selected = state.id == selectedRatingId)
            }
        )
        updateDirtyCarRatingList()
    }

    private fun handleCategoriesReceived(categories: List<ReportCategory>?) {
        // The right side is evaluated while the old map is still in place, so ticks carry over for
        // ids present in both lists. Ids missing from the new list are dropped, duplicate ids keep
        // their last category, and a null list gives an empty map.
        categoriesWithSelections =
            categories?.associate { category ->
                category.id to
                        CategoryViewState(category, isCategoryCurrentlySelected(category))
            }?.toMutableMap() ?: mutableMapOf()
        updateCategoriesView()
        updateView()
        scrollScreenToTop.call()
    }


    private fun isCategoryCurrentlySelected(category: ReportCategory): Boolean {
        return categoriesWithSelections[category.id]?.isChecked ?: false
    }

    fun handlePhotos(photosData: List<PhotoData>) {
        // The photo screen gets the current photos in its request and returns the full set, so
        // replacing the map, not merging into it, is intended. A duplicate file keeps its last
        // timestamp.
        imagesToUpload.clear()

        photosData.forEach { photoData ->
            imagesToUpload[photoData.file] = photoData.timeStamp
        }
        updateView()
    }

    private fun isPhotoRequiredForCategory(categoryId: String): Boolean {
        // Used only when a category leaves photoRequired null: every id needs a photo except
        // smoke_smell and bad_odor.
        return !(categoryId == "smoke_smell" || categoryId == "bad_odor")
    }

    private fun isPhotoRequired(): Boolean {
        // One attached photo satisfies every ticked category. Example: bad_odor with a null flag
        // plus any category with photoRequired true and no images gives true, which disables
        // submit; adding one image gives false.
        if (imagesToUpload.isEmpty()) {
            return categoriesWithSelections.filter { it.value.isChecked }.any { entry ->
                if (entry.value.category.photoRequired == null) {
                    isPhotoRequiredForCategory(entry.value.category.id)
                } else {
                    entry.value.category.photoRequired == true
                }
            }
        }
        return false
    }


    private fun isSelectedCategoryRequiredPhoto(): Boolean {
        // Same test as isPhotoRequired but without the image check; it only picks the add-photos
        // label.
        return categoriesWithSelections.filter { it.value.isChecked }.any { entry ->
            if (entry.value.category.photoRequired == null) {
                isPhotoRequiredForCategory(entry.value.category.id)
            } else {
                entry.value.category.photoRequired == true
            }
        }
    }

















    fun handleNavigationResult(resultCode: Int) {
        // Only Activity.RESULT_OK (-1) posts the stored report. Any other code, including the 0
        // read from a missing key, leaves the screen as it is.
        if (resultCode == Activity.RESULT_OK) {
            vehicleConditionReportUseCase.postVehicleConditionReport(vehicleConditionReportUseCase.getConditionReportData(trip.reservationId))
            // Both actions make the fragment set RESULT_OK_DIRTY_CAR_REPORT and navigate up; only
            // the help path also hides the keyboard.
            if (!isSourceScreenFromHelp) {
                finishWithCheckInAction.call()
            } else {
                confirmReportSavedAction.call()
            }
        }
    }

    fun removeSelection(file: File) {
        imagesToUpload.remove(file)
        updateView()
    }

    fun categorySelectionChanged(categoryId: String, categorySelected: Boolean) {
        // An unknown id leaves the map unchanged, but the view is still refreshed and the keyboard
        // check still runs.
        categoriesWithSelections[categoryId]?.let {
            categoriesWithSelections[categoryId] = CategoryViewState(it.category, categorySelected)
        }
        updateCategoriesView()
        updateView()
        shouldShowSoftKeyboard(categoryId)
    }




    private fun updateCategoriesView() {
        // Sends a snapshot list, so later map changes do not change a value already posted.
        categoriesData.postValue(categoriesWithSelections.values.toList())
    }

    @VisibleForTesting
    private fun updateView(
        showLoading: Boolean = false,
        showRatingsList: Boolean = true,
        showCategoriesList: Boolean = true,
        isWarningTextVisible: Boolean = false
    ) {
        viewStateData =
            viewStateData.copy(
                showLoading = showLoading,
                showRatingsList = showRatingsList,
                showCategoriesList = showCategoriesList,
                enableSubmit = isSubmitAllowed(),
                enableDiscardDialog = hasAnItemSelected() || comments.isNotBlank() || imagesToUpload.isNotEmpty(),
                imagesViewState = buildImagesViewState(),
                isWarningTextVisible = isWarningTextVisible,

                commentBackgroundResourceId = getResourcedId(isWarningTextVisible),
                addPhotosText = getPhotosRequired()
            )
    }

    private fun isSubmitAllowed(): Boolean {
        return hasAnItemSelected() && !isPhotoRequired()
    }

    private fun isWarningToEnterComment(): Boolean {
        // Looked up by map key. When other_condition_failure is ticked, the warning needs both an
        // empty comment and no photos; when other_condition is ticked, an empty comment alone is
        // enough. Example: the fallback entry ticked with one photo and no comment gives false, so
        // the report submits.
        val noneIsSelected = when {
            categoriesWithSelections["other_condition_failure"]?.isChecked == true -> comments.isEmpty() &&
                    imagesToUpload.isEmpty()
            categoriesWithSelections["other_condition"]?.isChecked == true -> comments.isEmpty()
            else -> false
        }
        return noneIsSelected
    }

    private fun hasAnItemSelected(): Boolean {
        val anyItemSelected = categoriesWithSelections.values.any { it.isChecked }
        return anyItemSelected
    }


    fun ratingTapped(ratingReportViewState: RatingReportViewState) {
        // Stored for the exit event in activityStopped. Reads trip, so initialize must have run.
        ratingChosen = ratingReportViewState.rating
        track(
            Tracker.TrackableAction.TAPPED_RATING, mapOf(
                Pair("Rating Chosen", ratingReportViewState.rating.toString()),
                Pair("Rating Title", ratingReportViewState.titleText),
                Pair(
                    "Minutes Since First Unlock",
                    savedReservationHelper.minutesSinceRideStart(trip)
                )
            )
        )
    }

    private fun getResourcedId(warningTextVisible: Boolean): Int {
        // The warning border comes first; otherwise ticking either "other" key gives the green
        // border and everything else the white one.
        return if (warningTextVisible) {
            R.drawable.bordered_error_background
        } else {

            if (categoriesWithSelections["other_condition"]?.isChecked == true || categoriesWithSelections["other_condition_failure"]?.isChecked == true) {
                R.drawable.bordered_green_background
            } else {
                R.drawable.bordered_white_background
            }
        }
    }


    fun onCallDranoza() {
        openDialer(memberServicesPhoneNumber)
    }

    fun contactSupportButtonClicked() {
        track(Tracker.TrackableAction.DIRTY_CAR_CONTACT_SUPPORT)
        openDialer(memberServicesPhoneNumber)
    }



    fun onAddPhotosClicked() {
        navigateToTakePhotosScreen()
    }

    private fun navigateToTakePhotosScreen() {
        // Passes the cap of MAX_PHOTOS_TO_TAKE and the current photos, so the camera screen starts
        // from what is already attached.
        val photos = imagesToUpload.map { PhotoData(it.key, it.value) }
        val takePhotosNavigationRequest = TakePhotosNavigationRequest(
            MAX_PHOTOS_TO_TAKE,
            photos,
            "clean_vehicle"
        )
        takePhotosNavigationEvent.postValue(takePhotosNavigationRequest)
    }





    private fun getPhotosRequired(): String {
        return if (isSelectedCategoryRequiredPhoto()) {
            resourceHelper.getString(R.string.dirty_car_add_photos_required)
        } else {
            resourceHelper.getString(R.string.dirty_car_add_photos)
        }
    }

    private fun shouldShowSoftKeyboard(categoryId: String) {
        // Only a tick on other_condition opens the keyboard; unticking it does nothing.
        if (categoryId == "other_condition") {
            if (categoriesWithSelections["other_condition"]?.isChecked == true) {
                showSoftKeyboardAction.call()
            }
        }
    }

    private fun buildImagesViewState(): DirtyCarImagesViewState {
        return DirtyCarImagesViewState(
            imagesToUpload.size < MAX_PHOTOS_TO_TAKE,
            imagesToUpload.toList().map { it.first }
        )
    }
    private fun submitCarCleanlinessRating(notes: String = "") {

        // Nothing is posted unless a rating was picked first.
        carIsCleanViewState?.let {
            val data = VehicleConditionReportData()
            // The copy keeps the posted data fixed even if the photo map changes afterwards.
            val selectedImagesFiles = HashMap(imagesToUpload)
            data.addTripDetails(trip.vehicle.id, trip.reservationId())
            data.addCleanlinessRating(it.id, it.titleText)
            data.addCleanlinessData(categoriesSelected(), notes, selectedImagesFiles)
            vehicleConditionReportUseCase.postVehicleConditionReport(data)
            // Marks the session as submitted for activityStopped, then tracks the report and tells
            // the fragment to leave.
            submitted = true
            trackReport()
            confirmReportSavedAction.call()
        }
    }


    fun onSubmit() {
        // The checks run in this order: no ticked category only refreshes the view, a missing
        // comment shows the warning, and only then is the report sent.
        if (!hasAnItemSelected()) {
            updateView()
            return
        }

        if (isWarningToEnterComment()) {
            updateView(isWarningTextVisible = true)
            return
        }

        submitCarCleanlinessRating(comments)
    }

    fun setComments(details: String) {
        comments = details
        updateView()
    }





    /**
     * Returns category ids in map order, not the map keys; this differs for the fallback entry.
     */
    private fun categoriesSelected() =
            categoriesWithSelections
                .filterValues { it.isChecked }
                .map { it.value.category.id }

    private fun trackReport() {
        // Reads the current photos and comments, so it must run before anything clears them.
        val status = if (imagesToUpload.isEmpty())
            EventAttribute.Attribute.IMAGE_ATTACHED_NO
        else
            EventAttribute.Attribute.IMAGE_ATTACHED_YES

        val reservation = EventAttribute("Reservation ID", trip.reservationId)
        val vehicle = EventAttribute("Vehicle ID", trip.vehicle.id)
        val imagesCount = EventAttribute("Number of images", imagesToUpload.size.toString())
        val categoriesTracking = EventAttribute("Dirty Car Categories", categoriesSelected().joinToString(",") { it })
        val commentTracking = EventAttribute("Dirty Car Description", comments)
        val reportTypeTracking = reportType.trackingAttribute
        val minutesSinceRideStart =
            EventAttribute("Minutes Since First Unlock", savedReservationHelper.minutesSinceRideStart(trip))

        val extras =
            mutableListOf(
                reservation,
                vehicle,
                imagesCount,
                categoriesTracking,
                commentTracking,
                status,
                reportTypeTracking,
                entryMethodAttribute,
                minutesSinceRideStart
            )
        track(Tracker.TrackableAction.REPORT_DIRTY_SUBMISSION, extras)
    }
}
