/*
 * Drives the exterior or interior rating step of a vehicle report, picking its texts, string
 * arrays and tracking action by the reporting mode. initialize must run first: it stores the mode
 * and trip and builds the view state, whose rating list marks the rating already held by the
 * ReportManager. A selection updates the highlighted option and Next state, a tap records the
 * rating and sends a tracking event, and Next writes that rating back to the ReportManager and
 * requests navigation to the categories step. Every assignment to viewState is posted to
 * viewStateLiveData.
 */
package com.dranoza.dranoza.ui.drive.reporting

import androidx.lifecycle.MutableLiveData
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.reporting.Rating
import com.dranoza.dranoza.helpers.reporting.RatingData
import com.dranoza.dranoza.helpers.reporting.ReportManager
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.drive.checkin.CheckInHelper
import com.dranoza.dranoza.ui.drive.checkin.RatingReportViewState
import javax.inject.Inject
import kotlin.properties.Delegates

class ReportingRatingViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val reportManager: ReportManager,
    private val savedReservationHelper: SavedReservationHelper,
    private val reportingNavigationHelper: ReportingNavigationHelper
) : BaseViewModel(tools) {

    val inspectionTimerFlow = reportManager.inspectionTimerFlow

    val progressLiveData = MutableLiveData<Int>()
    val viewStateLiveData = MutableLiveData<RatingViewState>()
    val saveAndExitAction = SingleLiveAction()
    val backPressedAction = SingleLiveAction()
    val navigateToCategoriesEvent = SingleLiveEvent<ReportingNavigationRequest>()

    /**
     * Both are set only in initialize, so reading them before it runs (as onNextButtonClicked and
     * ratingTapped do) throws UninitializedPropertyAccessException.
     */
    private lateinit var reportingMode: ReportingMode
    private lateinit var trip: Trip
    /**
     * Only the highlighted option in the view state is derived from this.
     */
    private var ratingViewState: RatingReportViewState? = null
    /**
     * The rating that Next saves; getRatingList seeds it from stored data and ratingTapped
     * replaces it, so a previously saved rating can be confirmed without tapping again.
     */
    private var ratingChosen: Rating? = null

    // Every new view state is pushed to the observers
    var viewState: RatingViewState by Delegates.observable(RatingViewState()) { _, _, newValue ->
        viewStateLiveData.postValue(newValue)
    }

    private fun getRatingData(): RatingData = reportManager.ratingData()

    private fun getRatingList(reportingMode: ReportingMode): List<RatingReportViewState> {
        ratingChosen = getRatingData().getRating(reportingMode)

        // The three string arrays are destructured by position as titles, descriptions and ids;
        // any mode other than EXTERIOR uses the cleanliness arrays.
        val (ratingTitleArray, ratingExplanationArray, ratingIdArray) = when (reportingMode) {
            ReportingMode.EXTERIOR -> listOf(
                resourceHelper.getStringArray(R.array.isDamageRatingArray),
                resourceHelper.getStringArray(R.array.isDamageRatingDescriptionArray),
                resourceHelper.getStringArray(R.array.isDamageRatingIdArray)
            )
            else -> listOf(
                resourceHelper.getStringArray(R.array.isCarCleanRatingArray),
                resourceHelper.getStringArray(R.array.isCarCleanRatingDescriptionArray),
                resourceHelper.getStringArray(R.array.isCarCleanRatingIdArray)
            )
        }
        val checkInHelper = CheckInHelper()
        val ratingViewStateList =
            checkInHelper.getCarCleanRatingList(
                ratingTitleArray,
                ratingExplanationArray,
                ratingIdArray,
                reportingMode
            )

        // Only options whose id equals the stored rating's id are selected; with no stored rating
        // every option stays unselected.
        return ratingViewStateList.map {
            it.copy(selected = it.id == ratingChosen?.id)
        }
    }

    fun fetchReportProgress() {
        progressLiveData.postValue(reportManager.progress)
    }

    fun initialize(reportingNavigationRequest: ReportingNavigationRequest) {
        reportingMode = reportingNavigationRequest.reportingMode
        trip = reportingNavigationRequest.trip
        val isExterior = reportingMode == ReportingMode.EXTERIOR
        viewState = viewState.copy(
            toolbarText = resourceHelper.getString(
                if (isExterior) R.string.reporting_rating_exterior_toolbar_title
                else R.string.reporting_rating_interior_toolbar_title
            ),
            titleText = resourceHelper.getString(
                when (isExterior) {
                    true -> R.string.reporting_rating_exterior_title
                    else -> R.string.reporting_rating_interior_title
                }
            ),
            ratingList = getRatingList(reportingMode),
            nextEnabled = getRatingData().getRating(reportingMode) != null,
            isProgressPresented = !reportManager.isEditableReport()
        )
    }

    fun onBackButtonClicked() {
        backPressedAction.call()
    }

    fun onCloseButtonClicked() {
        // An editable report exits straight away; otherwise a bottom sheet is shown whose callback
        // triggers the same exit action.
        if (reportManager.isEditableReport()) {
            saveAndExitAction.call()
        } else {
            val exitInspectionData = reportingNavigationHelper.createExitInspectionBottomSheetData { saveAndExitAction.call() }
            showBottomSheet(exitInspectionData)
        }
    }

    fun onNextButtonClicked() {
        // The copy into a local value lets the nullable var be smart-cast for the call below.
        val chosen = ratingChosen
        if (chosen != null) {
            // The rating is stored before navigation is posted, so the next step reads the updated
            // data.
            reportManager.setRating(reportingMode, chosen)
            navigateToCategoriesEvent.postValue(ReportingNavigationRequest(trip, reportingMode))
        }
    }

    fun ratingOptionSelected(item: RatingReportViewState) {
        ratingViewState = item
        // item is non-null, so Next becomes enabled, and the highlight moves to every option
        // sharing its id.
        viewState = viewState.copy(
            nextEnabled = ratingViewState != null,
            ratingList = viewState.ratingList.map {
                it.copy(selected = it.id == ratingViewState?.id)
            }
        )
    }

    /**
     * Id, title and numeric rating are copied into the value that Next will persist; this call
     * does not change the view state.
     */
    fun ratingTapped(rating: RatingReportViewState) {
        ratingChosen = Rating(
            rating.id,
            rating.titleText,
            rating.rating
        )
        val trackableAction = when (reportingMode) {
            ReportingMode.EXTERIOR -> Tracker.TrackableAction.TAPPED_RATING_EXTERIOR
            else -> Tracker.TrackableAction.TAPPED_RATING
        }
        // For example, tapping an exterior option with rating 3 sends TAPPED_RATING_EXTERIOR with
        // "Rating Chosen" set to "3", plus the title and the minutes since the ride started for
        // this trip.
        track(
            trackableAction,
            mapOf(
                "Rating Chosen" to rating.rating.toString(),
                "Rating Title" to rating.titleText,
                "Minutes Since First Unlock" to savedReservationHelper.minutesSinceRideStart(trip)
            )
        )
    }
}
