/*
 * Drives the rate-your-trip screen shown after a round trip ends: it reads the Trip from the
 * launching intent, tracks the screen view, and rebuilds a RatingViewState whenever the star
 * rating changes. Header copy and tag options for each star band come from remote feature strings
 * looked up for the current user, with built-in defaults when none are returned. On exit it tracks
 * either a rating submission, carrying the rating and the selected tag labels, or a dismissal,
 * then finishes with the matching result code. initialize must run first, since every tracking
 * call reads the trip.
 */
package com.dranoza.dranoza.ui.drive.rating

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.dranoza.dranoza.helpers.RESULT_RATING_FEEDBACK_SUBMITTED
import com.dranoza.dranoza.helpers.RESULT_RT_ENDED
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.helpers.OptimizelyHelper
import com.dranoza.dranoza.helpers.isNotNullOrBlank
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import javax.inject.Inject

class RoundTripCompletedViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val optimizelyHelper: OptimizelyHelper,
    private val sessionManager: SessionManager
) : BaseViewModel(tools) {
    /**
     * Set in initialize; any tracking before that throws, because listOfRatingAttributes reads it.
     */
    private lateinit var trip: Trip

    val viewState = MutableLiveData<RatingViewState>()
    val startAnimationAfterDelay = SingleLiveAction()
    /**
     * Whole stars from the rating bar, where 0 means none chosen, which disables submit and
     * empties the header and options.
     */
    var selectedRating = 0

    override fun initialize(intent: Intent) {
        super.initialize(intent)
        // A missing extra makes this cast throw, so the launching intent must carry the Trip under
        // this key.
        trip = intent.getSerializableExtra("RATE_YOUR_TRIP_EXTRA") as Trip
        trackScreenViewed()
    }

    fun onActivityCreated() {
        startAnimationAfterDelay.postDelayed(TRIP_COMPLETE_DELAY)
    }

    fun ratingChanged(rating: Float) {
        // toInt truncates, so 4.5 becomes 4 and anything below 1 becomes 0.
        this.selectedRating = rating.toInt()
        updateViewState()
    }

    fun viewTripDetailsButtonClicked(selectedTagList: List<TagViewState>) {

        // Only a chosen rating counts as a submission and skips the dismissal event; with no
        // rating, leaving is tracked as a dismissal.
        if (selectedRating > 0) {
            track(
                Tracker.TrackableAction.SUBMIT_TRIP_RATING,
                listOfRatingAttributes(getSelectedTags(selectedTagList), true)
            )
            finishWithResult(RESULT_RATING_FEEDBACK_SUBMITTED)
        } else {
            doFinish()
        }
    }

    fun onBackPressedCalled() {
        doFinish()
    }

    private fun trackScreenViewed() {
        track(
            Tracker.TrackableAction.VIEWED_RATE_YOUR_TRIP_SCREEN,
            listOfRatingAttributes()
        )
    }

    private fun updateViewState() {
        // Options are rebuilt from the source each time, so all tags come back unselected after
        // every rating change.
        viewState.value = RatingViewState(
            ratingHeader,
            ratingOptions,
            shouldEnabledSubmitButton()
        )
    }

    private val ratingHeader: String
        get() = when (selectedRating) {
            1, 2, 3 -> getRatingHeader("3_star_header", "Sorry about that. What went wrong?")
            4 -> getRatingHeader("4_star_header", "Great! What could we do better?")
            5 -> getRatingHeader("5_star_header", "Awesome. What did you love about us?")
            else -> ""
        }

    private fun getRatingHeader(key: String, defaultCopy: String): String {
        return getRatingDataFromOptimizelyClient(key, defaultCopy).trim()
    }

    private val ratingOptions: List<TagViewState>
        get() {
            return when (selectedRating) {
                1, 2, 3 -> getRatingOptions(
                    "3_star_options",
                    "Car trouble, Garage/Valet issues, Customer service, Previous member late, Fuel card/Low fuel, Locating car, Cleanliness, Odor, Mobile app, Other"
                )
                4 -> getRatingOptions(
                    "4_star_options",
                    "Mobile app, Cleanliness, Garage/Valet experience, Previous member late, Car maintenance, Pickup experience, Other"
                )
                5 -> getRatingOptions(
                    "5_star_options",
                    "Mobile app, Cleanliness, Great location, Love the car, Customer service, Pickup experience, Other"
                )
                else -> emptyList()
            }
        }

    private fun getRatingOptions(key: String, defaultOptions: String): List<TagViewState> {
        val options = getRatingDataFromOptimizelyClient(key, defaultOptions)
        return getRatingTagsFromOptions(options)
    }

    private fun getRatingDataFromOptimizelyClient(
        key: String,
        defaultData: String
    ): String {
        // A missing user id is passed on as an empty string.
        val userId: String = sessionManager.getUserId() ?: ""

        // A null result falls back to the built-in copy.
        return optimizelyHelper.getFeatureString(
            "rate_your_trip",
            key,
            userId
        ) ?: defaultData
    }

    private fun getRatingTagsFromOptions(options: String): List<TagViewState> {
        // Splits on both commas and newlines, then getTagList drops blank pieces and trims the
        // rest, so "A, B\n\nC" gives the tags A, B and C.
        val optionList = options.split(",", "\n")
        return getTagList(optionList)
    }

    private fun getTagList(optionList: List<String>): List<TagViewState> {
        val result = arrayListOf<TagViewState>()
        for (option in optionList) {
            if (option.isNotNullOrBlank()) {
                result.add(TagViewState(option.trim(), false))
            }
        }
        return result
    }

    private fun getSelectedTags(tagList: List<TagViewState>): String {
        val selectedTags = StringBuilder()
        for (tag in tagList) {
            if (tag.isTagSelected) {
                selectedTags.append(tag.tagLabel).append(",")
            }
        }
        // Drops the trailing comma, so selecting Odor and Other gives "Odor,Other"; with nothing
        // selected the reason is "NONE".
        return if (selectedTags.isNotEmpty()) {
            selectedTags.substring(0, selectedTags.length - 1)
        } else {
            "NONE"
        }
    }

    private fun shouldEnabledSubmitButton(): Boolean {
        return selectedRating > 0
    }

    /**
     * The defaults leave rating and reason out, as used by the view and dismissal events.
     */
    private fun listOfRatingAttributes(reason: String = "", includeRating: Boolean = false):
            HashMap<String, String> {
        val attributes = HashMap<String, String>()
        attributes["ReservationID"] = trip.reservationId
        attributes["VehicleID"] = trip.vehicle.id
        attributes["LocationID"] = trip.endLocation.id
        attributes["CommunityID"] = trip.vehicle.communityId ?: ""
        attributes["Trip Type"] = trip.vehicle.serviceType.trackableName

        if (includeRating) {
            attributes["Rating"] = selectedRating.toString()
            attributes["Reason"] = reason
        }

        return attributes
    }

    /**
     * Tracks the dismissal before finishing with RESULT_RT_ENDED.
     */
    private fun doFinish() {
        track(
            Tracker.TrackableAction.DISMISSED_RATE_YOUR_TRIP_SCREEN,
            listOfRatingAttributes()
        )
        finishWithResult(RESULT_RT_ENDED)
    }
}
