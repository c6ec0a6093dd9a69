/*
 * Sums up a user's trip record; the on-time percentage and distance unit may be null.
 */
package com.dranoza.dranoza.model

data class UserRating(
    val percentOnTime: Int?,
    val totalTrips: Int,
    val totalHours: Int,
    val totalDistance: Int,
    val distanceUnit: DistanceUnit?
)
