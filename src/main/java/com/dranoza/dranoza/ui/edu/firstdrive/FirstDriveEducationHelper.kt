/*
 * Reports carousel page views for the page being left. previousPageValue is state kept across
 * calls and starts at 0. Each event carries the tracking version, that page's index and the
 * seconds elapsed since startTime. The helper then records the page being moved to.
 */
package com.dranoza.dranoza.ui.edu.firstdrive

import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.tracking.firstDriveEducationAttributeMap
import java.time.Instant
import javax.inject.Inject

class FirstDriveEducationHelper @Inject constructor(
    val tracker: Tracker,
    val timeHelper: TimeHelper
) {
    var previousPageValue = 0

    fun trackFirstDriveEducationPageView(
        version: String,
        startTime: Instant,
        navigateToPage: Int,
        pause: Boolean = false
    ) {
        // Staying on the first page without pausing produces no page view event
        if (navigateToPage == 0 && previousPageValue == 0 && !pause) {
            previousPageValue = 0
            return
        }

        // Logs previousPageValue, the page that was on screen, not navigateToPage. Example: moving
        // from page 0 to 1 logs "0" and then stores 1. A pause on page 2 logs "2" and keeps 2.
        tracker.track(
            action = Tracker.TrackableAction.CAROUSEL_SCREEN_VIEWED,
            customAttributes = firstDriveEducationAttributeMap(
                version,
                previousPageValue.toString(),
                timeHelper.getTimeSinceInSeconds(startTime)
            )
        )

        if (previousPageValue != navigateToPage) {
            previousPageValue = navigateToPage
        }
    }
}
