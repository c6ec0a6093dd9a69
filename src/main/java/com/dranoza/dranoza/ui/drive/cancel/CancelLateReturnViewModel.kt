/*
 * Drives the screen for cancelling a trip whose vehicle is returned late. initialize reads a
 * serialized request from the launching intent, builds the cancel reasons from the
 * alternative-vehicle flag, and stores each reason's checked state in a map keyed by option id.
 * Changes to selection, comments and loading are published through LiveData as a fresh view state,
 * and the option list is emitted as a single event. cancelTrip calls the repository, and on
 * success it tracks the cancellation, navigates with the applied credit and finishes. initialize
 * must run first, because every other path reads the lateinit request.
 */
package com.dranoza.dranoza.ui.drive.cancel

import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.CancelTripRepository
import com.dranoza.dranoza.api.repositories.CancelTripResult
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import javax.inject.Inject

/**
 * These ids are the keys of optionsWithSelections and the values reported under "Reason
 * Selection".
 */
private const val DONT_WANT_TO_WAIT_OPTION_ID = "dont_want_to_wait"

private const val NOT_LIKE_CARS_SHOWN_OPTION_ID = "not_like_cars_shown"

private const val OTHER_OPTION_ID = "other"

private const val SHOWN_CARS_ARE_AWAY_OPTION_ID = "shown_cars_are_away"

class CancelLateReturnViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val cancelTripRepository: CancelTripRepository
) : BaseViewModel(tools) {

    /**
     * Assigned only in initialize, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lateReturnData: CancelLateReturnNavigationRequest
    val viewState = MutableLiveData<CancelLateReturnViewState>()
    val optionsChangeAction = SingleLiveEvent<List<CancelReasonViewState>>()
    val hideSoftKeyboardAction = SingleLiveAction()
    val commentsBackgroundChangedAction = SingleLiveEvent<Int>()
    /**
     * toMap and toMutableMap keep insertion order, so emitted options follow the reason list
     * order.
     */
    private var optionsWithSelections: MutableMap<String, CancelReasonViewState> =
        mutableMapOf<String, CancelReasonViewState>()
    /**
     * Updated only through setComments. It decides the comment background and is sent as free text
     * after a successful cancel.
     */
    private var comments: String = ""

    private fun handleCancelTripResult(cancelTripResult: CancelTripResult) {
        // Runs for every result, which clears the loading state set by cancelTrip. On failure the
        // screen stays open with the cancel button still enabled if a reason is checked.
        updateView()
        if (cancelTripResult is CancelTripResult.Success) {
            trackCancelledImpactedTrip()
            doNavigationRequest(CancelTripSuccessNavigationRequest(cancelTripResult.appliedCredit))
            finish()
        }
    }

    override fun initialize(intent: Intent) {
        super.initialize(intent)
        // The request must be under "request" inside the "CANCEL_LATE_RETURN_EXTRA" bundle, and
        // any other type throws ClassCastException.
        lateReturnData = intent.getBundleExtra("CANCEL_LATE_RETURN_EXTRA").getSerializable(
            "request") as CancelLateReturnNavigationRequest
        // The options map is still empty here, so the first state has cancel disabled.
        updateView()
        setCancelOptions()
        trackScreenViewed()
    }

    private fun setCancelOptions() {
        val reasonList =
            if (lateReturnData.isAlternativeVehiclesAvailable) {
                getAlternativesAvailableList()
            } else {
                getAlternativesNotAvailableList()
            }
        // On the first call the old map is empty, so every option starts unchecked.
        setOptions(reasonList)
        updateView()
    }

    private fun updateView(showLoading: Boolean = false) {
        viewState.value = CancelLateReturnViewState(
            showLoading = showLoading,
            enableCancelTrip = hasAnOptionSelected(),
            commentBackgroundResourceId = getResourceID()
        )
    }

    fun cancelTrip() {
        updateView(showLoading = true)
        // The loading state stays visible until subscribe passes the result to
        // handleCancelTripResult.
        subscribe(cancelTripRepository.cancelTrip(lateReturnData.trip.reservationId), ::handleCancelTripResult)
    }

    fun setComments(comments: String) {
        // No view refresh happens here. The background changes on focus loss, and tracking reads
        // the latest text.
        this.comments = comments
    }

    /**
     * While the comment box is focused it is always green. After it loses focus it stays green
     * only for non-blank text, so "  " gives white.
     */
    fun commentsFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            hideSoftKeyboardAction.call()
            commentsBackgroundChangedAction.value = getResourceID()
        } else {
            commentsBackgroundChangedAction.value = R.drawable.bordered_green_background
        }
    }

    @DrawableRes
    private fun getResourceID(): Int {
        return if (comments.isBlank()) R.drawable.bordered_white_background else R.drawable.bordered_green_background
    }

    fun optionsSelectionChanged(optionId: String, isChecked: Boolean) {
        // An unknown id changes nothing, but the list and view state are still re-emitted.
        optionsWithSelections[optionId]?.let {
            // Replacing the entry under an existing key keeps its position in the map.
            optionsWithSelections[optionId] = CancelReasonViewState(it.cancelOption, isChecked)
        }
        updateOptionsView()
        updateView()
    }

    private fun updateOptionsView() {
        optionsChangeAction.value = optionsWithSelections.values.toList()
    }

    private fun setOptions(options: List<CancelOption>) {
        optionsWithSelections = options.map {
            // isSelected reads the previous map before it is reassigned, so ids present in both
            // lists keep their checked state.
            it.id to CancelReasonViewState(it, isSelected(it))
        }.toMap<String, CancelReasonViewState>().toMutableMap()
        updateOptionsView()
    }

    private fun isSelected(option: CancelOption): Boolean {
        return optionsWithSelections[option.id]?.isChecked ?: false
    }

    private fun hasAnOptionSelected(): Boolean {
        return optionsWithSelections.values.any { viewState -> viewState.isChecked }
    }

    private fun getAlternativesNotAvailableList(): List<CancelOption> {
        return listOf(
            CancelOption(
                DONT_WANT_TO_WAIT_OPTION_ID,
                resourceHelper.getString(R.string.reason_dont_want_to_wait)
            ),
            CancelOption(OTHER_OPTION_ID, resourceHelper.getString(R.string.reason_other))
        )
    }

    /**
     * This list has four reasons and shares the "dont_want_to_wait" and "other" ids with the
     * two-reason list.
     */
    private fun getAlternativesAvailableList(): List<CancelOption> {
        return listOf(
            CancelOption(
                DONT_WANT_TO_WAIT_OPTION_ID,
                resourceHelper.getString(R.string.reason_dont_want_to_wait)
            ),
            CancelOption(
                NOT_LIKE_CARS_SHOWN_OPTION_ID,
                resourceHelper.getString(R.string.reason_dont_like_cars_shown)
            ),
            CancelOption(
                SHOWN_CARS_ARE_AWAY_OPTION_ID,
                resourceHelper.getString(R.string.reason_shown_cars_are_away)
            ),
            CancelOption(OTHER_OPTION_ID, resourceHelper.getString(R.string.reason_other))
        )
    }

    private fun trackScreenViewed() {
        track(Tracker.TrackableAction.VIEWED_IMPACTED_TRIP_CANCEL_SCREEN, listOfAttributes())
    }

    private fun trackCancelledImpactedTrip() {
        track(Tracker.TrackableAction.VIEWED_IMPACTED_TRIP_CANCEL_SCREEN, listOfCancelledImpactedTripAttributes())
    }

    /**
     * Built only after a successful cancel. The reason selection is the list's toString, for
     * example "[dont_want_to_wait, other]".
     */
    private fun listOfCancelledImpactedTripAttributes(): Map<String, String> =
        mapOf(
            "Source" to lateReturnData.source,
            "Reservation ID" to lateReturnData.trip.reservationId,
            "Location ID" to lateReturnData.trip.impactedStatus.name,
            "Alternate options" to lateReturnData.trip.vehicle.id,
            "Reason Selection" to selectedOptions().toString(),
            "Reason Free Text" to comments
        )

    /**
     * Built once, from initialize.
     */
    private fun listOfAttributes(): Map<String, String> =
        mapOf(
            "Impact Type" to "Late Return",
            "Source" to lateReturnData.source,
            "Reservation ID" to lateReturnData.trip.reservationId
        )

    /**
     * Checked ids come out in map order.
     */
    private fun selectedOptions(): List<String> {
        return optionsWithSelections.filterValues { it.isChecked }
            .values.map { it -> it.cancelOption.id }
    }
}
