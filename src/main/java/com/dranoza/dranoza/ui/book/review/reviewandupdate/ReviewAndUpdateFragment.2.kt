package com.dranoza.dranoza.ui.book.review.reviewandupdate

/**
 * Public top-level constant, so other files can name this screen by one shared string.
 */
const val REVIEW_AND_UPDATE_SCREEN = "Review and Update"
