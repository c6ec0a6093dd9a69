package com.dranoza.dranoza.ui.drive.end_trip

/**
 * Key for passing the end-trip error message; the writer and reader must use this same string.
 */
const val INTENT_EXTRA_END_TRIP_ERROR_MESSAGE = "errorMessage"
