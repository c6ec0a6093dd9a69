package com.dranoza.dranoza.ui.book.trips.tripdetail

private const val APP_RATING_DIALOG = "APP_RATING_DIALOG"

private const val RATING_PROMPT_DELAY: Long = 1500

const val NO_INTERNET_EXTRA = "NO_INTERNET_EXTRA"

/**
 * Public so both sides of the exchange share the same key strings.
 */
const val UPDATE_TRIP_KEY = "UPDATE_TRIP_KEY"
const val UPDATE_TRIP_EXTRA = "UPDATE_TRIP_EXTRA"
