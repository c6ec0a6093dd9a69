/*
 * Holds constants shared by FirebaseHelper. NOTOKEN is the stored value meaning that no App Check
 * token is held, and FIREBASE_PARAMETERS is the allow-list for event attributes. The entries are
 * lowercase with underscores, the form makeSuitableForFirebase produces, so an entry containing
 * capitals or spaces could never match.
 */
@file:JvmName("FirebaseHelperKt")

package com.dranoza.dranoza.shared.helpers

private const val TAG = "FirebaseHelper"

/**
 * hasValidAppCheckToken compares against this value, so any stored string other than NOTOKEN
 * counts as valid.
 */
internal const val NOTOKEN = "NOTOKEN"

// Parameter names that are forwarded to Firebase Analytics events
internal val FIREBASE_PARAMETERS = setOf(
    "search_id",
    "trip_type",
    "estimate_id",
    "vehicle_id",
    "vehicle_make",
    "vehicle_model",
    "estimated_trip_cost",
    "currency",
    "liability",
    "damage",
    "reservation_length",
    "trip_cost",
    "search_start_date",
    "search_start_time",
    "search_end_date",
    "search_end_time",
    "estimate_start_date",
    "estimate_start_time",
    "estimate_end_date",
    "estimate_end_time",
    "trip_start_date",
    "trip_start_time",
    "trip_end_date",
    "trip_end_time",
    "reservation_id",
    "reservation_start_date",
    "reservation_start_time",
    "reservation_end_date",
    "reservation_end_time",
    "current_reservation_id",
    "current_reservation_vehicle_id",
    "customer_id",
    "session_id",
    "user_access",
    "user_eligibility",
    "account_statuses",
    "build_variant"
)
