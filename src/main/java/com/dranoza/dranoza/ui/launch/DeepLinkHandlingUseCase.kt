/*
 * Maps an incoming deep-link type to the screen the app should open. Two branches depend on the
 * current trip, and several set a flag on the tracker before returning. currentTrip must be
 * assigned before handleDeepLink is called, or the launch and edit-trip links treat the user as
 * having no trip.
 */
package com.dranoza.dranoza.ui.launch

import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.home.TargetScreen
import com.dranoza.dranoza.ui.launch.DeepLinkType.*

class DeepLinkHandlingUseCase(val tracker: Tracker) {

    // Null means there is no trip. The launch and edit-trip branches read it.
    var currentTrip: Trip? = null

    fun handleDeepLink(deepLinkType: DeepLinkType?): TargetScreen {
        return when (deepLinkType) {
            LATE_RETURN_DEEP_LINK -> TargetScreen.DRIVE_LATE_RETURN
            // Without a current trip the launch link opens SEARCH instead of DRIVE.
            LAUNCH_DEEP_LINK -> if (currentTrip == null) TargetScreen.SEARCH else TargetScreen.DRIVE
            ACCOUNT_DEEP_LINK -> {
                tracker.isFromAccountDeepLink = true
                TargetScreen.ACCOUNT
            }
            // An absent or floating trip sends the user to MY_TRIPS instead of the editor.
            EDIT_TRIP_DEEP_LINK -> if (hasEditableCurrentTrip()) TargetScreen.EDIT_TRIP else TargetScreen.MY_TRIPS
            DRIVE_DEEP_LINK -> {
                tracker.isFromDriveDeepLink = true
                TargetScreen.DRIVE
            }
            COMPLETED_CHALLENGE_LINK -> TargetScreen.COMPLETED_CHALLENGE
            SEARCH_DEEP_LINK -> {
                tracker.isFromSearchDeepLink = true
                TargetScreen.DO_NEARBY_SEARCH
            }
            MY_TRIPS_DEEP_LINK -> TargetScreen.MY_TRIPS
            REWARDS_HOME_DEEP_LINK -> TargetScreen.REWARDS
            REWARDS_HISTORY_DEEP_LINK -> TargetScreen.REWARDS_HISTORY
            HOW_IT_WORK_HOME_DEEP_LINK -> {
                // Sets the drive-link flag while landing on SEARCH.
                tracker.isFromDriveDeepLink = true
                TargetScreen.SEARCH
            }
            NOTIFICATION_DEEP_LINK -> TargetScreen.NOTIFICATIONS
            DAMAGE_PROTECTION_DEEP_LINK -> TargetScreen.DAMAGE_PROTECTION
            else -> {
                TargetScreen.DEFAULT
            }
        }
    }

    private fun hasEditableCurrentTrip(): Boolean {
        // Returns false when there is no trip, and otherwise true only if the trip is not
        // floating.
        return currentTrip?.run { !isFloating() } ?: false
    }
}
