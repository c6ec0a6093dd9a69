package com.dranoza.dranoza.ui.book.review.update

/**
 * Minutes as a Long, e.g. 15 minutes is 900,000 milliseconds.
 */
const val ALLOWED_EDIT_MINUTES_BEFORE_TRIP = 15L

/**
 * Four characters, matching the length of a last-four group.
 */
const val LAST_FOUR_REDACTION = "XXXX"
