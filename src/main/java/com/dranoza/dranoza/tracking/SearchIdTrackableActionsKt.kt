/*
 * Defines the set of actions whose events also carry the current search ID from
 * SearchTrackingHelper.
 */
@file:JvmName("SearchIdTrackableActionsKt")

package com.dranoza.dranoza.tracking

import com.dranoza.dranoza.tracking.Tracker.TrackableAction

/**
 * LocalyticsTracker adds this ID as "Dranoza Search ID", and OptimizelyTracker adds it under
 * OPTIMIZELY_SEARCH_ID_TRACKING_ATTRIBUTE. Reservation and review actions are included too, so
 * those events carry whatever search ID is current when they fire. Of the Optimizely actions,
 * TAPPED_PARKING_RULES_LINK and TAPPED_LOCK_AND_END_TRIP_BUTTON are absent here, so they get only
 * the session ID.
 */
val SEARCH_ID_AWARE_ACTIONS = setOf(
    TrackableAction.CARD_SWIPED,
    TrackableAction.FLEX_PARKING_RULES_ACTION,
    TrackableAction.FLEX_VEHICLE_DETAILS_REVIEWED,
    TrackableAction.INTERUPTED_SEARCH,
    TrackableAction.LOCATION_PERMISSION_REQUESTED,
    TrackableAction.LOCATION_RATIONALE_SHOWN,
    TrackableAction.MAP_SERVICE_DROPDOWN_SELECTED,
    TrackableAction.SEARCHED_DRANOZA_ACTION,
    TrackableAction.TAPPED_MAP_PINS,
    TrackableAction.TAPPED_MAP_SEARCH_BAR,
    TrackableAction.TAPPED_TEST_SEARCH_MODAL,
    TrackableAction.TAPPED_UP_IN_SEARCH_INPUTS,
    TrackableAction.TOGGLED_SEARCH_VIEW,
    TrackableAction.USER_UPDATED_END_DATE,
    TrackableAction.USER_UPDATED_END_DATE_TIME,
    TrackableAction.USER_UPDATED_END_TIME,
    TrackableAction.USER_UPDATED_START_DATE,
    TrackableAction.USER_UPDATED_START_DATE_TIME,
    TrackableAction.USER_UPDATED_START_TIME,
    TrackableAction.VIEWED_LOCATION_SCREEN,
    TrackableAction.VIEWED_VEHICLE_FILTER_SCREEN,
    TrackableAction.AVAILABILITY_GRID_FAIL_VIEWED,
    TrackableAction.BOOKING_CONFLICT,
    TrackableAction.COST_ESTIMATE_VIEWED,
    TrackableAction.DRIVER_STATUS_ALERT_DISMISSED,
    TrackableAction.FLEX_BUYS_HOLD_ON_SAME_VEHICLE_AFTER_SEARCH,
    TrackableAction.LOCATION_DETAILS_REVIEWED,
    TrackableAction.RESERVATION_CREATED,
    TrackableAction.REVIEW_AND_PAY_VIEWED,
    TrackableAction.REVIEW_RESERVATION_VIEWED,
    TrackableAction.SWIPED_AVAILABILITY_REVIEW_AND_RESERVE,
    TrackableAction.TAPPED_BACK_FROM_REVIEW_AND_RESERVE,
    TrackableAction.TAPPED_BACK_FROM_REVIEW_RESERVATION,
    TrackableAction.VEHICLE_DETAILS_REVIEWED_2,
)
