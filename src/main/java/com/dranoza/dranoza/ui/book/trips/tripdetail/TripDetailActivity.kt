package com.dranoza.dranoza.ui.book.trips.tripdetail

private const val APP_RATING_DIALOG = "APP_RATING_DIALOG"
/**
 * This is a Long; read as milliseconds, 1500L is one and a half seconds.
 */
private const val RATING_PROMPT_DELAY = 1500L
