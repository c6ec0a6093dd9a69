package com.dranoza.dranoza.ui.drive.end_trip

/**
 * Each value equals its constant's name, so renaming one changes the key.
 */
const val END_TRIP_DUMMY_CAMERA_KEY: String = "END_TRIP_DUMMY_CAMERA_KEY"

const val END_TRIP_DUMMY_CAMERA_REQUEST_KEY: String =
    "END_TRIP_DUMMY_CAMERA_REQUEST_KEY"

const val END_TRIP_DUMMY_CAMERA_RESULT_KEY: String =
    "END_TRIP_DUMMY_CAMERA_RESULT_KEY"
