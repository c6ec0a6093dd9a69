/*
 * Loads the user's rating from the repository each time the screen resumes and publishes formatted
 * metrics through viewState. A loading state built from a zero rating is posted first, then the
 * result either replaces it or shows an error and fires actionExit. If the helper cannot give a
 * band for the score, the screen exits instead of showing metrics. The last loaded percentage is
 * kept so the info-button event can report it.
 */
package com.dranoza.dranoza.ui.book.trips.timeliness

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.UserRatingRepository
import com.dranoza.dranoza.model.UserRating
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.tracking.Tracker.TrackableAction.TIMELINESS_RATING_INFO_BUTTON_CLICKED
import com.dranoza.dranoza.tracking.Tracker.TrackableAction.TIMELINESS_RATING_SCREEN_VIEWED
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools

import javax.inject.Inject

import kotlinx.coroutines.launch

class TimelinessViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private var userRatingsRepository: UserRatingRepository,
    private val timelinessHelper: TimelinessResourceHelper
) : BaseViewModel(tools) {
    val viewState = MutableLiveData<TimelinessMetricsViewState>()

    /**
     * Stays 0 until a successful result arrives; loading states never overwrite it.
     */
    private var percentOnTime = 0

    val actionExit = SingleLiveAction()

    /**
     * The request runs in viewModelScope, so it is cancelled with the view model and the result is
     * handled on the same scope.
     */
    private fun requestUserRatings() {
        updateViewState(true)
        viewModelScope.launch {
            handleUserRatingResult(userRatingsRepository.getUserRating())
        }
    }

    private fun trackTimeliness(action: Tracker.TrackableAction, percentOnTime: Int) {
        val timelinessUserRatingColor = timelinessHelper.getTimelinessUserRatingColor(percentOnTime)
        if (timelinessUserRatingColor != null) {
            track(action, EventAttribute("Percent On Time", percentOnTime), EventAttribute("Color", timelinessUserRatingColor))
        }
    }

    /**
     * The default zero rating feeds the loading placeholder; a null rating, as from a success with
     * no data, skips everything and leaves the previous view state in place.
     */
    private fun updateViewState(
        loading: Boolean,
        userRating: UserRating? = UserRating(0, 0, 0, 0, null)
    ) {
        userRating?.percentOnTime?.toInt()?.let { percentage ->
            if (!loading) percentOnTime = percentage
            // Because the band check also runs for the loading placeholder, missing thresholds
            // close the screen before the request even returns.
            if (timelinessHelper.getTimelinessScreenColor(percentage) != null) {
                viewState.value = TimelinessMetricsViewState(
                    isLoading = loading,
                    percentageOnTime = "${userRating.percentOnTime}%",
                    totalTrips = "${userRating.totalTrips}",
                    totalHours = "${userRating.totalHours}",
                    totalMiles = "${userRating.totalDistance}",
                    resourceViewState = timelinessHelper.getTimelinessResourceViewState(percentage)
                )
                // Only the final, non-loading state sends the screen-viewed event, so each resume
                // tracks one view.
                if (!loading) trackTimeliness(TIMELINESS_RATING_SCREEN_VIEWED, percentage)
            }
            else {
                doFinish()
            }
        }
    }

    fun doFinish() {
        actionExit.call()
    }

    /**
     * Both failure branches show a message and then exit, so the screen never stays on the loading
     * state after an error.
     */
    fun handleUserRatingResult(result: Result<UserRating?>) {
        when (result) {
            is Result.Success<UserRating?> -> {
                updateViewState(false, result.data)
            }

            is Result.Failure -> {
                showErrorMessage(result.message ?: resourceHelper.genericFailureMessage)
                doFinish()
            }

            Result.NetworkFailure -> {
                showErrorMessage(resourceHelper.genericFailureMessage)
                doFinish()
            }
        }
    }

    /**
     * Ratings are refetched on every resume, each time reposting the loading state first.
     */
    fun onResume() {
        requestUserRatings()
    }

    /**
     * Uses the stored percentage, so a tap before the first successful load reports 0.
     */
    fun trackInfoButton() {
        trackTimeliness(TIMELINESS_RATING_INFO_BUTTON_CLICKED, percentOnTime)
    }
}
