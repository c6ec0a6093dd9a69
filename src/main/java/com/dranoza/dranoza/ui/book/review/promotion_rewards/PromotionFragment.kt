package com.dranoza.dranoza.ui.book.review.promotion_rewards

/**
 * Each value equals its constant's name. Changing a value changes the key that readers must match.
 */
const val APPLIED_COUPON = "APPLIED_COUPON"
const val UPDATE_TRIP_PROMO = "UPDATE_TRIP_PROMO"
