/*
 * Sorts a percent-on-time score into a green, yellow or red band using two integer thresholds read
 * from a remote feature-configuration lookup for the current user, then turns that band into
 * resource ids. getTimelinessUserRatingColor is the single decision point; the other public
 * methods call it and translate its band into a resource view state, a bare screen color or a
 * header view state. The three resource view states are built once when the helper is constructed,
 * so their strings are resolved at that moment. If either threshold cannot be read, an exception
 * is logged and the callers get null instead of styling.
 */
package com.dranoza.dranoza.ui.book.trips.timeliness

import com.zc.android.R
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.OptimizelyHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.model.UserRatingColor
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.ui.book.trips.TimelinessViewState

import javax.inject.Inject

class TimelinessResourceHelper @Inject constructor(
    val optimizelyHelper: OptimizelyHelper,
    val sessionManager: SessionManager,
    val loggingHelper: LoggingHelper,
    val resourceHelper: ResourceHelper
) {

    /**
     * Green-band styling; the !! makes construction throw if the on-time string lookup returns
     * null.
     */
    private val onTimeResourceViewState = TimelinessResourceViewState(
        returnTimeBackgroundColor = R.color.color_bg_brand,
        categoryScoreInfoColor = R.color.color_bg_positive_weak,
        categoryScoreInfoIcon = com.dranoza.dranoza.R.drawable.ic_mood_happy,
        categoryScoreInfoText = resourceHelper.getString(com.dranoza.dranoza.R.string.category_score_on_time)!!
    )

    /**
     * Yellow and red bands share the same message text and differ only in colors and icon.
     */
    private val warningResourceViewState = TimelinessResourceViewState(
        returnTimeBackgroundColor = R.color.color_bg_warning,
        categoryScoreInfoColor = R.color.color_bg_warning_weak,
        categoryScoreInfoIcon = com.dranoza.dranoza.R.drawable.ic_mood_meh,
        categoryScoreInfoText = resourceHelper.getString(com.dranoza.dranoza.R.string.category_score_message)!!
    )

    private val errorResourceViewState = TimelinessResourceViewState(
        returnTimeBackgroundColor = R.color.color_bg_negative,
        categoryScoreInfoColor = R.color.color_bg_negative_weak,
        categoryScoreInfoIcon = com.dranoza.dranoza.R.drawable.ic_mood_sad,
        categoryScoreInfoText = resourceHelper.getString(com.dranoza.dranoza.R.string.category_score_message)!!
    )

    /**
     * Reads the named integer variable of the member_timeliness feature for the signed-in user,
     * passing an empty id when no user id is set.
     */
    private fun getOptimizelyTimelinessThreshold(thresholdKey: String): Int? {
        return optimizelyHelper.getIntegerValue(
            "member_timeliness",
            thresholdKey,
            sessionManager.userId ?: ""
        )
    }

    private fun greenOptimizelyThreshold(): Int? {
        return getOptimizelyTimelinessThreshold("green_threshold")
    }

    private fun yellowOptimizelyThreshold(): Int? {
        return getOptimizelyTimelinessThreshold("yellow_threshold")
    }

    /**
     * Returns one of the prebuilt instances, so every call for the same band yields the same
     * object.
     */
    fun getTimelinessResourceViewState(percentOnTime: Int): TimelinessResourceViewState? {
        return when (getTimelinessUserRatingColor(percentOnTime)) {
            UserRatingColor.GREEN -> onTimeResourceViewState
            UserRatingColor.YELLOW -> warningResourceViewState
            UserRatingColor.RED -> errorResourceViewState
            null -> {
                null
            }
        }
    }

    /**
     * Gives only the strong background color for the band; the view model uses a null result here
     * to decide to close the screen.
     */
    fun getTimelinessScreenColor(percentOnTime: Int): Int? {
        return when (getTimelinessUserRatingColor(percentOnTime)) {
            UserRatingColor.GREEN -> R.color.color_bg_brand
            UserRatingColor.YELLOW -> R.color.color_bg_warning
            UserRatingColor.RED -> R.color.color_bg_negative
            null -> {
                null
            }
        }
    }

    /**
     * Thresholds are fetched again on every call and compared inclusively, green first: with green
     * 90 and yellow 70, a score of 90 or 95 is GREEN, 80 is YELLOW and 50 is RED.
     */
    fun getTimelinessUserRatingColor(percentOnTime: Int): UserRatingColor? {
        if (greenOptimizelyThreshold() != null && yellowOptimizelyThreshold() != null) {
            return when {
                percentOnTime >= (greenOptimizelyThreshold() ?: 0) -> UserRatingColor.GREEN
                percentOnTime >= (yellowOptimizelyThreshold() ?: 0) -> UserRatingColor.YELLOW
                else -> UserRatingColor.RED
            }
        }
        else {
            // Null is the signal that no band can be decided; each caller in this class passes
            // that null on.
            loggingHelper.logException(RuntimeException("Unable to extract optimizely threshold value"))
            return null
        }
    }

    /**
     * Builds header-row styling plus the band value meant for analytics, creating a new instance
     * on each call.
     */
    fun getTimelinessViewState(percentOnTime: Int): TimelinessViewState? {
        return when (getTimelinessUserRatingColor(percentOnTime)) {
            UserRatingColor.GREEN -> {
                TimelinessViewState(
                    headerRowColor = R.color.color_bg_positive_weak,
                    resourceIcon = com.dranoza.dranoza.R.drawable.ic_clock,
                    analyticsColorValue = UserRatingColor.GREEN
                )
            }
            UserRatingColor.YELLOW -> {
                TimelinessViewState(
                    headerRowColor = R.color.color_bg_warning_weak,
                    resourceIcon = com.dranoza.dranoza.R.drawable.ic_yellow_clock,
                    analyticsColorValue = UserRatingColor.YELLOW
                    )
            }
            UserRatingColor.RED -> {
                TimelinessViewState(
                    headerRowColor = R.color.color_bg_negative_weak,
                    resourceIcon = com.dranoza.dranoza.R.drawable.ic_red_clock,
                    analyticsColorValue = UserRatingColor.RED
                    )
            }
            null -> {
                null
            }
        }
    }
}
