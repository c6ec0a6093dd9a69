package com.dranoza.dranoza.ui.book.review.promotion

/**
 * A compile-time constant, so its value is copied into each use site.
 */
const val EXPIRED_CODE_MESSAGE = "CouponExpired"
