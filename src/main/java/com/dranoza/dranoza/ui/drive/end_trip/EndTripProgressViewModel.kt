package com.dranoza.dranoza.ui.drive.end_trip

/**
 * Log tag, private to this file.
 */
private const val TAG = "EndTripProgressViewModel"
