package com.dranoza.dranoza.ui.drive.rating

/**
 * Result handed back when the trip-completed screen closes; [isCompleted] tells the previous
 * screen that the completed trip's details were fetched and it should refresh them.
 */
data class TripCompletedResult(
    val reservationId: String,
    val isCompleted: Boolean
)
