package com.dranoza.dranoza.ui.book.trips.tripdetail

const val CHANGE_CAR_TOOLTIP_COUNTER_KEY = "CHANGE_CAR_TOOLTIP_COUNTER_KEY"

/**
 * Limit for the counter stored under CHANGE_CAR_TOOLTIP_COUNTER_KEY.
 */
private const val TOOLTIP_SHOWING_MAX_COUNTER = 2
