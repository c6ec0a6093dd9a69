package com.dranoza.dranoza.ui.book.review.promotion

/**
 * These are file-level string keys, each holding its own constant name as its value.
 */
const val UPDATE_TRIP_PROMO = "UPDATE_TRIP_PROMO"
const val APPLIED_COUPON = "APPLIED_COUPON"
