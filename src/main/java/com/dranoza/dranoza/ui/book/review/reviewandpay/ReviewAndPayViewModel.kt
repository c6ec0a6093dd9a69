package com.dranoza.dranoza.ui.book.review.reviewandpay

/**
 * Both codes count as the United Kingdom, so checks match either one.
 */
val UK_COUNTRIES = setOf("GB", "UK")
const val BOOKING_ATTEMPTED_TRACKABLE_VIEW_NAME = "Booking Attempted"
const val SHOW_NEW_FEATURE_TOOLTIP_FOR_PROMO_AND_WALLET = "SHOW_NEW_FEATURE_TOOLTIP_FOR_PROMO_AND_WALLET"
const val ADJUST_AUTHORISATION_FAILURE_LOG_TYPE = "ADJUST_AUTHORISATION_FAILURE"
const val DISTANCE_UNIT_CODE_KM = "KM"
const val PRODUCT_PTDP_OPTION = "PER_TRIP_DAMAGE_PROTECTION"
const val PRODUCT_ALI_OPTION = "ali"
/**
 * Singular and plural unit words for hour and day durations.
 */
const val HOURS_TEXT = "hours"
const val HOUR_TEXT = "hour"
const val DAYS_TEXT = "days"
const val DAY_TEXT = "day"
