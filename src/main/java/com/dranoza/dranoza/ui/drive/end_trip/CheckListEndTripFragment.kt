package com.dranoza.dranoza.ui.drive.end_trip

/**
 * Keys for the end-trip progress result exchange; both sides must use identical values.
 */
const val END_TRIP_PROGRESS_REQUEST_KEY = "END_TRIP_PROGRESS_REQUEST_KEY"
const val END_TRIP_PROGRESS_RESULT_KEY = "END_TRIP_PROGRESS_RESULT_KEY"
const val END_TRIP_PROGRESS_KEY = "END_TRIP_PROGRESS_KEY"
