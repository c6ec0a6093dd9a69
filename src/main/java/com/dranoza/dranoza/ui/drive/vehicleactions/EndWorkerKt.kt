/*
 * Input-data keys that the workers in this package use for the trip id and end time.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

internal const val TRIP_ID_KEY = "TRIP_ID_KEY"
internal const val TRIP_ENDED_TIME = "TRIP_ENDED_TIME"
