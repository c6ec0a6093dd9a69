package com.dranoza.dranoza.ui.book.review.reviewandreserve

/**
 * Top-level, so other files in this package can use it without a fragment instance.
 */
const val PARKING_LEVEL_ZOOM = 18.0f
