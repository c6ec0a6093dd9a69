package com.dranoza.dranoza.ui.book.review.reviewandpay

/**
 * Public so other classes share these exact extra and key strings.
 */
const val BOOKING_PRESERVE_DETAILS_EXTRA = "BOOKING_PRESERVE_DETAILS_EXTRA"
const val BOOKING_PRESERVE_DETAILS_KEY = "BOOKING_PRESERVE_DETAILS_KEY"
private const val NEW_FEATURE_TOOLTIP_DURATION: Long = 10000
