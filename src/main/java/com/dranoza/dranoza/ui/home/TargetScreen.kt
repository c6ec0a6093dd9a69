/*
 * Enumerates seventeen named screen targets; DEFAULT is declared last, so it has the highest
 * ordinal.
 */
package com.dranoza.dranoza.ui.home

enum class TargetScreen {
    DRIVE,
    DO_NEARBY_SEARCH,
    SEARCH,
    MY_TRIPS,
    REWARDS,
    REWARDS_HISTORY,
    COMPLETED_CHALLENGE,
    EDIT_TRIP,
    ACCOUNT,
    REVIEW_AND_RESERVE,
    NOTIFICATIONS,
    NEW_TRIP_CREATION,
    TRIP_COMPLETED,
    MY_TRIPS_COMPLETED,
    DAMAGE_PROTECTION,
    DRIVE_LATE_RETURN,
    DEFAULT
}
