package com.dranoza.dranoza.ui.book.review.update

/**
 * Five-character placeholder shown where a time value would appear.
 */
private const val BLANK_TIME = "--:--"
