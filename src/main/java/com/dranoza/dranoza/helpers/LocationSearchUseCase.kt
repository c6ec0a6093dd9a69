package com.dranoza.dranoza.helpers

/**
 * In milliseconds. The L suffix keeps it a Long.
 */
const val DEBOUNCE_INTERVAL_MILLIS = 200L
const val DRIVER_ERROR_MESSAGE = "Could not load favourite addresses"
