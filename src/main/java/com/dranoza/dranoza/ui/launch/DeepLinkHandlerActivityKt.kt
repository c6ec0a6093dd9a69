/*
 * Deep-link host and query-string constants, plus a helper that extracts a reservation id from a
 * link's query string.
 */
@file:JvmName("DeepLinkHandlerActivityKt")

package com.dranoza.dranoza.ui.launch

import androidx.annotation.VisibleForTesting
import com.dranoza.dranoza.helpers.emptyStringToNull

const val LAUNCH_DEEP_LINK_HOST = "launch"
const val ACCOUNT_DEEP_LINK_HOST = "account"
const val MY_TRIPS_DEEP_LINK_HOST = "mytrips"
const val REWARDS_HOME_DEEP_LINK_HOST = "rewards_home"
const val REWARDS_HISTORY_DEEP_LINK_HOST = "rewards_history"
const val SEARCH_DEEP_LINK_HOST = "search"
const val DRIVE_DEEP_LINK_HOST = "drive"
const val EDIT_TRIP_DEEP_LINK_HOST = "edittrip"
const val DAMAGE_WAIVER_LINK_HOST = "damageprotection"
const val LATE_RETURN_DEEP_LINK_HOST = "lateReturn"
const val COMPLETED_CHALLENGE_DEEP_LINK_HOST = "rewards"
const val HOW_IT_WORK_HOME_QUERY_STRING = "home"
const val HOW_IT_WORK_UK_FLEX_QUERY_STRING = "howitworksUKflex"
const val HOW_IT_WORK_UK_QUERY_STRING = "howitworksUK"
const val HOW_IT_WORK_NA_QUERY_STRING = "howitworksNA"
const val DRIVING_CREDIT_DEEP_LINK_QUERY_STRING = "drivingCredit"
const val SYSTEM_SETTINGS_DEEP_LINK_HOST = "settings"
const val NOTIFICATION_DEEP_LINK_HOST = "notifications"
const val RESERVATION_ID_QUERY_STRING = "reservationId"
const val SHOW_CHECK_IN_DIALOG_DEEP_LINK_QUERY_STRING = "preDriveChecklist"

/**
 * For a query string in the format "reservationId=<id>", returns the id,
 * or null when the string has any other form or the id is empty.
 */
@VisibleForTesting
fun getReservationId(deepLinkQueryString: String?): String? {
    // Stays null unless every check below passes.
    var reservationId: String? = null

    // A null query string returns null without further checks.
    deepLinkQueryString?.let { queryString ->
        if (queryString.startsWith(RESERVATION_ID_QUERY_STRING)) {
            // For example, "reservationId=R123" splits into two parts and yields "R123", while
            // "reservationId=a=b" splits into three parts and yields null.
            val list = queryString.split("=")
            if (list.isNotEmpty() && list.size == 2) {
                reservationId = list[1].emptyStringToNull()
            }
        }
    }
    return reservationId
}
