/*
 * Holds the attribute keys and lists that decide which actions and attribute tags
 * OptimizelyTracker forwards.
 */
@file:JvmName("OptimizelyTrackerKt")

package com.dranoza.dranoza.tracking

import com.dranoza.dranoza.tracking.Tracker.TrackableAction

const val OPTIMIZELY_SEARCH_ID_TRACKING_ATTRIBUTE = "dranoza_search_id"

const val OPTIMIZELY_SESSION_ID_TRACKING_ATTRIBUTE = "dranoza_session_id"

/**
 * Matching is case-sensitive, so "Source" passes the filter and "source" is dropped.
 */
internal val wantedOptimizelyEventTags = setOf(
    "currency", "currency_iso", "revenue", "value", "Link Text", "Source", "Trip Type"
)

/**
 * Both lists are merged into OptimizelyTracker's actions at construction. Only membership matters,
 * not order or repeats.
 */
internal val zc11031Actions = listOf(
    TrackableAction.REVIEW_RESERVATION_VIEWED,
    TrackableAction.TAPPED_BACK_FROM_REVIEW_RESERVATION,
    TrackableAction.RESERVATION_CREATED,
    TrackableAction.REVIEW_AND_PAY_VIEWED,
    TrackableAction.RESERVATION_CREATED,
    TrackableAction.FLEX_VEHICLE_DETAILS_REVIEWED,
    TrackableAction.VEHICLE_DETAILS_REVIEWED_2,
    TrackableAction.TAPPED_BACK_FROM_REVIEW_AND_RESERVE,
)

internal val zc13146Actions = listOf(
    TrackableAction.FLEX_PARKING_RULES_ACTION,
    TrackableAction.TAPPED_PARKING_RULES_LINK,
    TrackableAction.TAPPED_LOCK_AND_END_TRIP_BUTTON,
)
