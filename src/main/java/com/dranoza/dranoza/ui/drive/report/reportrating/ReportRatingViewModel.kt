/*
 * Drives the screen where a user rates a car's exterior damage or interior cleanliness. initialize
 * must run first: it stores the request, loads the reservation's condition report, sets the titles
 * and builds the options from string arrays, then fetches server options that replace them when
 * non-empty. Each change to viewStateData is posted to viewState as a new immutable
 * ReportRatingViewState. Submitting writes the saved selection into the condition report and posts
 * one navigation event chosen by mode and shouldReport, while the submitted, ratingChosen and
 * dontTrack flags feed the tracking calls.
 */
package com.dranoza.dranoza.ui.drive.report.reportrating

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.ReportRatingMetaDataRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.model.ReportRatingMetaData
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker.TrackableAction
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.architecture.SavedStateDelegate
import com.dranoza.dranoza.ui.drive.checkin.CheckInHelper
import com.dranoza.dranoza.ui.drive.checkin.RatingReportViewState
import com.dranoza.dranoza.ui.drive.checkinhub.VehicleConditionReportData
import com.dranoza.dranoza.ui.drive.checkinhub.VehicleConditionReportUseCase
import com.dranoza.dranoza.ui.drive.report.damagedcar.ReportDamagedCarNavigationRequest
import com.dranoza.dranoza.ui.drive.report.dirtycar.ReportDirtyCarNavigationData
import com.dranoza.dranoza.ui.drive.report.hubdamagecar.From
import com.dranoza.dranoza.ui.drive.reporting.ReportingMode

import javax.inject.Inject

import kotlin.properties.Delegates

import kotlinx.coroutines.launch

/**
 * Keys of the result Bundle; finishWithReportResult writes the same strings as literals.
 */
const val SELECTED_RESERVATION_ID_EXTRA = "SELECTED_RESERVATION_ID_EXTRA"
const val REPORT_REQUEST_CODE_EXTRA = "REPORT_REQUEST_CODE_EXTRA"
const val SELECTED_RATING_EXTRA = "SELECTED_RATING_EXTRA"
const val REPORT_RATING_SUBMIT_RESULT_KEY = "REPORT_RATING_SUBMIT_RESULT_KEY"
private const val RATING_KEY = "RATING_KEY"

class ReportRatingViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val reportRatingMetaDataRepository: ReportRatingMetaDataRepository,
    private val savedReservationHelper: SavedReservationHelper,
    private val vehicleConditionReportUseCase: VehicleConditionReportUseCase,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel(tools) {
    /**
     * Set by finishWithReportResult so a later trackRating call records nothing; public so callers
     * can also suppress tracking.
     */
    var dontTrack: Boolean = false
    /**
     * Becomes true on the first submit that has a selection and is never reset.
     */
    private var submitted = false
    /**
     * Numeric rating from the last ratingTapped call, used only for tracking and kept apart from
     * selectedRating.
     */
    private var ratingChosen: Int? = null
    private var requestCode = 0
    private lateinit var entryMethodAttribute: EventAttribute

    /**
     * Set only in initialize; methods that read trip or reportingMode throw
     * UninitializedPropertyAccessException if called before it.
     */
    private lateinit var trip: Trip
    private lateinit var reportingMode: ReportingMode

    /**
     * Working copy of the options: filled from resources, possibly replaced by server options,
     * then published by updateViewState.
     */
    private var reportRatingList = listOf<RatingReportViewState>()
    /**
     * Null when the use case returns no report; submit then skips adding a rating but still saves.
     */
    private var vehicleConditionReportData: VehicleConditionReportData? = null

    private val _viewState = MutableLiveData<ReportRatingViewState>()
    val viewState: LiveData<ReportRatingViewState> = _viewState

    /**
     * Every assignment posts the new state with postValue, so it may run off the main thread;
     * several quick posts can reach observers only as the last one.
     */
    private var viewStateData by Delegates.observable(ReportRatingViewState()) { _, _, newState ->
        _viewState.postValue(newState)
    }

    /**
     * Read and written through SavedStateDelegate; submit and finishWithReportResult do nothing
     * while it is null.
     */
    private var selectedRating: Rating? by SavedStateDelegate("RATING_KEY")

    val reportRatingResultEvent = SingleLiveEvent<Bundle>()
    /**
     * onSubmitRatingClicked posts exactly one of these three navigation events per submit with a
     * selection.
     */
    val damageCarNavigationEvent = SingleLiveEvent<ReportDamagedCarNavigationRequest>()
    val dirtyCarNavigationEvent = SingleLiveEvent<ReportDirtyCarNavigationData>()
    val cleanCarHubNavigationEvent = SingleLiveEvent<Trip>()

    fun initialize(request: ReportRatingNavigationRequest) {
        requestCode = request.reportRatingRequestCode
        trip = request.trip

        vehicleConditionReportData = vehicleConditionReportUseCase.getConditionReportData(
            reservationId = trip.reservationId
        )

        entryMethodAttribute = request.source
        reportingMode = request.reportingMode

        // Any mode other than EXTERIOR, including ENDING_TRIP, gets the interior texts.
        viewStateData = viewStateData.copy(
            ratingTitleText = if (reportingMode == ReportingMode.EXTERIOR) resourceHelper.getString(R.string.check_in_hub_rate_exterior_title)
            else resourceHelper.getString(R.string.check_in_hub_rate_interior_title),
            ratingSubTitleText = if (reportingMode == ReportingMode.EXTERIOR) resourceHelper.getString(R.string.check_in_hub_rate_exterior_sub_title)
            else resourceHelper.getString(R.string.check_in_hub_rate_interior_sub_title)
        )
        // Runs last because it reads reportingMode and starts the network sync.
        setRatingList()
    }

    fun onIsRatingOptionSelected(reportRatingViewState: RatingReportViewState) {
        // Keeps only id, title and shouldReport; the numeric rating is recorded separately by
        // ratingTapped.
        selectedRating = Rating(
            reportRatingViewState.id,
            reportRatingViewState.titleText,
            reportRatingViewState.shouldReport
        )

        // Marks exactly the tapped option: tapping id b in [a, b, c] selects b and clears a and c.
        viewStateData = viewStateData.copy(
            reportRatingList = viewStateData.reportRatingList.map {
                it.copy(selected = it.id == reportRatingViewState.id)
            },
            ratingButtonEnabled = true
        )
    }

    fun onSubmitRatingClicked() {
        // With no selection the whole submit is skipped, so submitted stays false.
        selectedRating?.let { rating ->
            submitted = true
            // ENDING_TRIP takes the damage branch here but the non-exterior branch of the
            // navigation below.
            if (reportingMode == ReportingMode.INTERIOR) {
                vehicleConditionReportData?.addCleanlinessRating(
                    id = rating.id,
                    name = rating.title,
                )
            } else {
                vehicleConditionReportData?.addDamageRating(
                    id = rating.id,
                    name = rating.title,
                )
            }
            // Saved for the reservation before any navigation event is posted, even when the
            // report is null.
            vehicleConditionReportUseCase.setVehicleConditionReport(
                reservationId = trip.reservationId,
                reportData = vehicleConditionReportData
            )
            // EXTERIOR always goes to damage reporting; otherwise shouldReport picks the dirty-car
            // flow, else the clean hub.
            if (reportingMode == ReportingMode.EXTERIOR) {
                damageCarNavigationEvent.postValue(
                    ReportDamagedCarNavigationRequest(
                        trip = trip,
                        from = From.CHECKIN
                    )
                )
            } else if (rating.shouldReport) {
                dirtyCarNavigationEvent.postValue(
                    ReportDirtyCarNavigationData(
                        trip = trip,
                        source = entryMethodAttribute,
                        fromHelpSection = false,
                        fromHub = true
                    )
                )
            } else {
                cleanCarHubNavigationEvent.postValue(trip)
            }
        }
    }

    fun finishWithReportResult() {
        // Set first, even without a selection, so exit tracking is suppressed whenever this runs.
        dontTrack = true
        selectedRating?.let { rating ->
            val bundle = Bundle().apply {
                putInt("REPORT_REQUEST_CODE_EXTRA", requestCode)
                putString("SELECTED_RATING_EXTRA", rating.title)
                putString("SELECTED_RESERVATION_ID_EXTRA", trip.reservationId)
            }

            // No Bundle is posted when nothing is selected.
            reportRatingResultEvent.postValue(bundle)
        }
    }

    private fun syncRatings() {
        // Loading stays on until handleReportRatingResult clears it, on success or failure.
        viewStateData = viewStateData.copy(showLoading = true)

        // Runs in viewModelScope, so clearing the ViewModel cancels the fetch and
        // handleReportRatingResult is then not called.
        viewModelScope.launch {
            val reportRatingMetaDataResult = reportRatingMetaDataRepository.getReportRatingMetaData()
            handleReportRatingResult(reportRatingMetaDataResult)
        }
    }

    private fun handleReportRatingResult(result: Result<ReportRatingMetaData>) {
        viewStateData = viewStateData.copy(showLoading = false)
        // A non-success result, or a success with null data, keeps the resource list, which
        // updateViewState still publishes.
        when (result) {
            is Result.Success -> {
                result.data?.let { reportRatingMetaData ->
                    updateReportRatingDirtyCar(reportRatingMetaData)
                }
            }
            else -> Unit
        }
        updateViewState()
    }

    // Replaces the local ratings with the server's, keeping the current selection marked
    private fun updateReportRatingDirtyCar(reportRatingMetaData: ReportRatingMetaData) {
        // An empty server damage list leaves the resource list in place.
        if (reportingMode == ReportingMode.EXTERIOR) {
            if (reportRatingMetaData.damageReportRating.damageRating.isNotEmpty()) {
                if (reportRatingList.isNotEmpty()) {
                    reportRatingList = listOf()
                }
                reportRatingList =
                    CheckInHelper().getCarRatingList(reportRatingMetaData.damageReportRating.damageRating)
                        .map { ratingReportViewState ->
                            ratingReportViewState.copy(
                                selected = ratingReportViewState.id == selectedRating?.id
                            )
                        }
            }
        } else {
            // Every mode but EXTERIOR reads the dirty ratings; a null or empty dirty list keeps
            // the resource list.
            reportRatingMetaData.dirtyReportRating?.dirtyRating?.let {
                if (it.isNotEmpty()) {
                    if (reportRatingList.isNotEmpty()) {
                        reportRatingList = listOf()
                    }
                    reportRatingList =
                        CheckInHelper().getCarRatingList(reportRatingMetaData.dirtyReportRating?.dirtyRating ?: emptyList())
                            .map { ratingReportViewState ->
                                ratingReportViewState.copy(
                                    selected = ratingReportViewState.id == selectedRating?.id
                                )
                            }
                }
            }
        }
    }

    private fun updateViewState() {
        // Replaces the shown list with reportRatingList, so selected flags come only from what
        // that list carries.
        viewStateData = viewStateData.copy(
            showLoading = false,
            reportRatingList = reportRatingList
        )
    }

    fun ratingTapped(rating: RatingReportViewState) {
        ratingChosen = rating.rating
        // takeIf yields null outside EXTERIOR, so every other mode falls back to TAPPED_RATING.
        track(
            TrackableAction.TAPPED_RATING_EXTERIOR.takeIf {
                reportingMode == ReportingMode.EXTERIOR
            } ?: TrackableAction.TAPPED_RATING,
            mapOf(
                "Rating Chosen" to rating.rating.toString(),
                "Rating Title" to rating.titleText,
                "Minutes Since First Unlock" to savedReservationHelper.minutesSinceRideStart(trip)
            )
        )
    }

    fun setRatingList() {
        // ENDING_TRIP yields no arrays, so only the server sync supplies its options.
        val ratingArrays = when (reportingMode) {
            ReportingMode.EXTERIOR -> listOf(
                resourceHelper.getStringArray(R.array.isDamageRatingArray),
                resourceHelper.getStringArray(R.array.isDamageRatingDescriptionArray),
                resourceHelper.getStringArray(R.array.isDamageRatingIdArray)
            )
            ReportingMode.INTERIOR -> listOf(
                resourceHelper.getStringArray(R.array.isCarCleanRatingArray),
                resourceHelper.getStringArray(R.array.isCarCleanRatingDescriptionArray),
                resourceHelper.getStringArray(R.array.isCarCleanRatingIdArray)
            )
            ReportingMode.ENDING_TRIP -> listOf()
        }
        if (ratingArrays.isEmpty()) {
            syncRatings()
            return
        }
        // Destructures the three parallel arrays in order: titles, descriptions, ids.
        val (title, descriptionList, ratingIdList) = ratingArrays

        reportRatingList = CheckInHelper().getCarCleanRatingList(
            title,
            descriptionList,
            ratingIdList,
            reportingMode
        )
        // The resource list stays as the fallback shown when the sync fails or returns nothing.
        syncRatings()
    }

    fun trackRating() {
        // Skipped once finishWithReportResult has run or a caller set dontTrack.
        if (dontTrack) {
            return
        }
        val action =
            if (reportingMode == ReportingMode.EXTERIOR) TrackableAction.IS_CAR_DAMAGE_EXITED else TrackableAction.IS_CAR_CLEAN_EXITED
        // The value is ratingChosen as text only after a submit: submitted after tapping 3 gives
        // "3"; not submitted, or submitted without a tap, gives "null".
        track(
            action,
            mapOf(
                "Rating Submitted" to submitted,
                "Rating Value Submitted" to submitted.takeIf { it }?.let { ratingChosen }.toString()
            )
        )
    }
}
