/*
 * Holds formatted trip metrics, a loading flag and optional band styling for the timeliness
 * screen.
 */
package com.dranoza.dranoza.ui.book.trips.timeliness

data class TimelinessMetricsViewState(
    val isLoading: Boolean,
    val percentageOnTime: String,
    val totalTrips: String,
    val totalHours: String,
    val totalMiles: String,
    val resourceViewState: TimelinessResourceViewState?
)
