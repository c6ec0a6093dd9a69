package com.dranoza.dranoza.ui.drive.rating

/**
 * These string values act as bundle or result keys used across files, so changing a value breaks
 * any reader that still uses the old one.
 */
const val KEY_TRIP_COMPLETED = "KEY_TRIP_COMPLETED"
const val KEY_TRIP_COMPLETED_RESERVATION_ID = "KEY_TRIP_COMPLETED_RESERVATION_ID"
const val COMMUNITY_ID_NOT_FOUND = "not found"
/**
 * SURVEY_THRESHOLD and MAX_RATING_TO_SHOW_CHIPS are both 7 but are separate constants, so changing
 * one leaves the other unchanged.
 */
private const val SURVEY_THRESHOLD = 7
private const val MAX_RATING_TO_SHOW_CHIPS = 7
private const val DIFF_ON_TIME = 0
private const val DIFF_LATE_TIME = 8

private const val PRIRIMEX_PARAM_NOT_AVAILABLE = "Not available"
/**
 * The key strings below are sent exactly as written, so renaming a value changes the parameter
 * name.
 */
private const val PRIRIMEX_IS_PRODUCTION_KEY = "isProduction"
private const val PRIRIMEX_RATING_KEY = "detractor_rating"
private const val PRIRIMEX_RESERVATION_ID_KEY = "reservation_id"
private const val PRIRIMEX_ACCOUNT_ID_KEY = "account_id"
private const val PRIRIMEX_LOCATION_ID_KEY = "location_id"
private const val PRIRIMEX_FLEET_MARKET_KEY = "fleet_market"
private const val PRIRIMEX_LOCATION_NAME_KEY = "location_name"
private const val PRIRIMEX_TRIP_DATE_KEY = "trip_date"
private const val PRIRIMEX_VERSION_KEY = "version"
private const val PRIRIMEX_TRIP_TYPE_KEY = "trip_type"
private const val PRIRIMEX_MEMBERSHIP_SEGMENT_KEY = "membership_segment"
private const val PRIRIMEX_LEVEL6_COMMUNITY_ID_KEY = "level_6_community_id"
private const val PRIRIMEX_DRIVER_ID_KEY = "driver_id"
private const val NPS_RATING_VERSION_TWO = "v2"
