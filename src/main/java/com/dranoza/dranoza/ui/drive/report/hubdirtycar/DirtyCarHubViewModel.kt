/*
 * Keeps the dirty-car selections in two maps: category id to its checked view state, and photo
 * file to timestamp. Each change to either map, or to the comment, goes through updateView, which
 * derives the submit, discard and photo state from both maps and pushes it through the observable
 * property. The category list travels separately through categoriesData. initialize must run
 * first, because trip and the tracking source are lateinit and are set only there.
 */
package com.dranoza.dranoza.ui.drive.report.hubdirtycar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.ReportRatingMetaDataRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.model.ReportCategory
import com.dranoza.dranoza.model.ReportRatingMetaData
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.drive.checkinhub.VehicleConditionReportUseCase
import com.dranoza.dranoza.ui.drive.report.ReportType
import com.dranoza.dranoza.ui.drive.report.dirtycar.CategoryViewState
import com.dranoza.dranoza.ui.drive.report.dirtycar.DirtyCarImagesViewState
import com.dranoza.dranoza.ui.drive.report.dirtycar.ReportDirtyCarNavigationData
import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData
import com.dranoza.dranoza.ui.drive.report.takephotos.model.TakePhotosNavigationRequest
import java.io.File
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.launch

/**
 * Dirty-car hub of the check-in flow: after a cleanliness rating that must be reported, the member
 * picks what is dirty (categories from the report metadata), adds a comment and photos. Submitting
 * stores them in the reservation's condition report (posted later by the check-in hub) and
 * returns to the rating screen.
 */
class DirtyCarHubViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val reportRatingMetaDataRepository: ReportRatingMetaDataRepository,
    val rxSchedulerFactory: RxSchedulerFactory,
    val loggingHelper: LoggingHelper,
    private val driverRepository: DriverRepository,
    private val savedReservationHelper: SavedReservationHelper,
    private val vehicleConditionReportUseCase: VehicleConditionReportUseCase
) : BaseViewModel(tools) {

    /**
     * Each assignment is forwarded to _viewState, so screens see only what updateView writes. The
     * initial default is not forwarded; LiveData has no value until the first update.
     */
    private var viewStateData: DirtyCarHubViewState by Delegates.observable(DirtyCarHubViewState()) { _, _, newValue ->
        _viewState.value = newValue
    }
    private val _viewState = MutableLiveData<DirtyCarHubViewState>()
    val viewState: LiveData<DirtyCarHubViewState> = _viewState

    /**
     * Posted with postValue, so the list arrives asynchronously and apart from viewState.
     */
    internal val categoriesData = MutableLiveData<List<CategoryViewState>>()

    val confirmReportSavedAction = SingleLiveAction()
    val showSoftKeyboardAction = SingleLiveAction()
    val scrollScreenToTop = SingleLiveAction()
    val actionShowConfirmDialog = SingleLiveAction()
    val actionDiscardDialog = SingleLiveAction()
    val takePhotosNavigationEvent = SingleLiveEvent<TakePhotosNavigationRequest>()

    private lateinit var trip: Trip
    private lateinit var entryMethodAttribute: EventAttribute
    private var isInitialized = false

    private val reportType = ReportType.DIRTY
    private var comments: String = ""
    /**
     * A LinkedHashMap, so the list sent to the view keeps the metadata's category order.
     */
    private var categoriesWithSelections: MutableMap<String, CategoryViewState> = mutableMapOf()
    /**
     * Maps each photo file to its timestamp. A file that appears twice keeps its last timestamp.
     */
    private var imagesToUpload: MutableMap<File, String> = mutableMapOf()

    fun initialize(request: ReportDirtyCarNavigationData) {
        // Runs once per view model, so a recreated view keeps the selections made so far.
        if (!isInitialized) {
            isInitialized = true
            trip = request.trip
            entryMethodAttribute = request.source
            syncCategories()
        }
    }

    /**
     * Pushes the current selections again, so a returning screen shows them.
     */
    fun onStart() {
        if (isInitialized) {
            updateCategoriesView()
            updateView()
        }
    }

    private fun syncCategories() {
        // The loading flag stays on only until the next updateView call, which resets it to false
        // by default.
        updateView(showLoading = true)
        viewModelScope.launch {
            handleReportRatingMetaDataResult(reportRatingMetaDataRepository.getReportRatingMetaData())
        }
    }

    private fun handleReportRatingMetaDataResult(result: Result<ReportRatingMetaData>) {
        // A failed result, missing dirty metadata, or an empty list all lead to the fallback.
        val categories = (result as? Result.Success)?.data?.dirtyReportRating?.categories
        if (categories.isNullOrEmpty()) {
            handleNoCategories()
        } else {
            handleCategoriesReceived(categories)
        }
    }

    /**
     * Fallback when categories can't be fetched: a single pre-checked "other" entry, so the member
     * can still describe the problem.
     */
    private fun handleNoCategories() {
        // Pre-checked, so that in this fallback hasAnItemSelected is true right away.
        // isWarningToEnterComment then asks for a comment or a photo.
        categoriesWithSelections = mutableMapOf(
            OTHER_FAILURE_CATEGORY_ID to CategoryViewState(ReportCategory("other_condition", "", false), isChecked = true)
        )
        updateCategoriesView()
        updateView()
    }

    private fun handleCategoriesReceived(categories: List<ReportCategory>) {
        // Keeps the checked state of any id that is already in the map; new ids start unchecked.
        // With duplicate ids, the last one wins.
        categoriesWithSelections = categories.associate { category ->
            category.id to CategoryViewState(category, categoriesWithSelections[category.id]?.isChecked ?: false)
        }.toMutableMap()
        updateCategoriesView()
        updateView()
        scrollScreenToTop.call()
    }

    fun categorySelectionChanged(categoryId: String, categorySelected: Boolean) {
        // An unknown id is ignored, but the view is still refreshed.
        categoriesWithSelections[categoryId]?.let {
            categoriesWithSelections[categoryId] = CategoryViewState(it.category, categorySelected)
        }
        updateCategoriesView()
        updateView()
        // Opens the keyboard so the member can describe the "other" problem right away.
        if (categoryId == "other_condition" && categorySelected) {
            showSoftKeyboardAction.call()
        }
    }

    fun setComments(details: String) {
        comments = details
        updateView()
    }

    fun handlePhotos(photosData: List<PhotoData>) {
        // The photo screen returns the whole set, so it replaces the current one.
        imagesToUpload.clear()
        photosData.forEach { imagesToUpload[it.file] = it.timeStamp }
        updateView()
    }

    fun removeSelection(file: File) {
        imagesToUpload.remove(file)
        updateView()
    }

    fun onAddPhotosClicked() {
        // The current photos go along, so the photo screen can show them and hold the total to
        // IMAGE_UPLOAD_LIMIT.
        takePhotosNavigationEvent.postValue(
            TakePhotosNavigationRequest(
                IMAGE_UPLOAD_LIMIT,
                imagesToUpload.map { PhotoData(it.key, it.value) },
                DIRTY_CAR_IMAGE_FILENAME_PREFIX
            )
        )
    }

    /**
     * Asks first when something was entered; otherwise the report is dropped at once.
     */
    fun showDiscardDialog(canShowDiscardDialog: Boolean) {
        if (canShowDiscardDialog) {
            actionShowConfirmDialog.call()
        } else {
            actionDiscardDialog.call()
        }
    }

    fun clearCheckInDataCleanlinessImages() {
        // Without initialize, trip is unset, so the call does nothing.
        if (!isInitialized) return
        // Read, change and write back, all keyed by reservation id, so other parts of the stored
        // condition report are kept.
        val report = vehicleConditionReportUseCase.getConditionReportData(trip.reservationId)
        report.clearCleanlinessReportImages()
        vehicleConditionReportUseCase.setVehicleConditionReport(trip.reservationId, report)
    }

    fun onSubmit() {
        // A selection comes first, then the comment rule for "other".
        if (!hasAnItemSelected()) {
            // No category selected means nothing is saved. The refresh only clears any earlier
            // warning.
            updateView()
            return
        }
        if (isWarningToEnterComment()) {
            // The warning stays visible until the next updateView call, which resets it.
            updateView(isWarningTextVisible = true)
            return
        }
        val report = vehicleConditionReportUseCase.getConditionReportData(trip.reservationId)
        report.addTripDetails(trip.vehicle.id, trip.reservationId())
        // The HashMap copy means that later changes to imagesToUpload, such as a clear in
        // handlePhotos, do not change what was stored.
        report.addCleanlinessData(categoriesSelected(), comments, HashMap(imagesToUpload))
        vehicleConditionReportUseCase.setVehicleConditionReport(trip.reservationId, report)
        trackReport()
        confirmReportSavedAction.call()
    }

    private fun updateCategoriesView() {
        categoriesData.postValue(categoriesWithSelections.values.toList())
    }

    private fun updateView(showLoading: Boolean = false, isWarningTextVisible: Boolean = false) {
        // For example, with only a photo-required category checked and no photos, enableSubmit is
        // false. Adding one photo makes isPhotoRequired false and enables submit.
        viewStateData = viewStateData.copy(
            showLoading = showLoading,
            enableSubmit = hasAnItemSelected() && !isPhotoRequired(),
            enableDiscardDialog = hasAnItemSelected() || comments.isNotBlank() || imagesToUpload.isNotEmpty(),
            imagesViewState = DirtyCarImagesViewState(imagesToUpload.size < IMAGE_UPLOAD_LIMIT, imagesToUpload.keys.toList()),
            isWarningTextVisible = isWarningTextVisible,
            commentBackgroundResourceId = getCommentBackground(isWarningTextVisible),
            addPhotosText = getAddPhotosText()
        )
    }

    private fun hasAnItemSelected(): Boolean = categoriesWithSelections.values.any { it.isChecked }

    /**
     * Default when a category's photoRequired is null: every category except smells needs a photo.
     */
    private fun isPhotoRequiredForCategory(categoryId: String): Boolean =
        !(categoryId == SMOKE_SMELL_CATEGORY_ID || categoryId == BAD_ODOR_CATEGORY_ID)

    private fun isSelectedCategoryRequiredPhoto(): Boolean =
        categoriesWithSelections.values.filter { it.isChecked }.any {
            // A photoRequired value from the metadata overrides the smell-based default.
            it.category.photoRequired ?: isPhotoRequiredForCategory(it.category.id)
        }

    /**
     * One attached photo satisfies every selected category.
     */
    private fun isPhotoRequired(): Boolean = imagesToUpload.isEmpty() && isSelectedCategoryRequiredPhoto()

    private fun isWarningToEnterComment(): Boolean = when {
        // The fallback entry is checked first. It accepts either a comment or a photo, while
        // "other_condition" needs a comment.
        categoriesWithSelections[OTHER_FAILURE_CATEGORY_ID]?.isChecked == true -> comments.isEmpty() && imagesToUpload.isEmpty()
        categoriesWithSelections["other_condition"]?.isChecked == true -> comments.isEmpty()
        else -> false
    }

    private fun getCommentBackground(warningTextVisible: Boolean): Int = when {
        // The error border takes precedence over the green border of a selected "other" entry.
        warningTextVisible -> R.drawable.bordered_error_background
        categoriesWithSelections["other_condition"]?.isChecked == true ||
            categoriesWithSelections[OTHER_FAILURE_CATEGORY_ID]?.isChecked == true -> R.drawable.bordered_green_background
        else -> R.drawable.bordered_white_background
    }

    /**
     * The label switches to its "required" wording as soon as a checked category needs a photo,
     * whether or not photos are attached.
     */
    private fun getAddPhotosText(): String = if (isSelectedCategoryRequiredPhoto()) {
        resourceHelper.getString(R.string.dirty_car_add_photos_required)
    } else {
        resourceHelper.getString(R.string.dirty_car_add_photos)
    }

    /**
     * Ids follow the map order, which is the order of the category list.
     */
    private fun categoriesSelected(): List<String> =
        categoriesWithSelections.filterValues { it.isChecked }.map { it.value.category.id }

    private fun trackReport() {
        // The attribute depends only on whether at least one photo is attached; the count is sent
        // separately.
        val status = if (imagesToUpload.isEmpty()) EventAttribute.Attribute.IMAGE_ATTACHED_NO else EventAttribute.Attribute.IMAGE_ATTACHED_YES
        // Sends the comment text as typed, the comma-joined category ids, and the minutes since
        // the ride started according to savedReservationHelper.
        track(
            Tracker.TrackableAction.REPORT_DIRTY_SUBMISSION,
            mutableListOf(
                EventAttribute("Reservation ID", trip.reservationId),
                EventAttribute("Vehicle ID", trip.vehicle.id),
                EventAttribute("Number of images", imagesToUpload.size.toString()),
                EventAttribute("Dirty Car Categories", categoriesSelected().joinToString(",")),
                EventAttribute("Dirty Car Description", comments),
                status,
                reportType.trackingAttribute,
                entryMethodAttribute,
                EventAttribute("Minutes Since First Unlock", savedReservationHelper.minutesSinceRideStart(trip))
            )
        )
    }
}
