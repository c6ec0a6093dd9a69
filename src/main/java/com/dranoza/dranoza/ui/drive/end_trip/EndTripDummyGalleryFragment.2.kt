package com.dranoza.dranoza.ui.drive.end_trip

/**
 * Senders and listeners must use identical strings, and these constants keep them in step.
 */
const val END_TRIP_DUMMY_GALLERY_KEY = "END_TRIP_DUMMY_GALLERY_KEY"

const val END_TRIP_DUMMY_GALLERY_REQUEST_KEY = "END_TRIP_DUMMY_GALLERY_REQUEST_KEY"

const val END_TRIP_DUMMY_GALLERY_RESULT_KEY = "END_TRIP_DUMMY_GALLERY_RESULT_KEY"
