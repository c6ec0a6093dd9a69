/*
 * Holds the trips screen's timeliness state, with an empty title and hidden info by default.
 */
package com.dranoza.dranoza.ui.book.trips

data class MyTripsViewState(
    val timelinessTitleText: String = "",
    val timelinessInfoVisible: Boolean = false,
    val timelinessViewState: TimelinessViewState
)
