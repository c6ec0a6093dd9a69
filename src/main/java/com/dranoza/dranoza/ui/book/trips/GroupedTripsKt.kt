/*
 * Sorts trips into a GroupedTrips by testing, in order, completed/missed/cancelled, then active,
 * then non-floating upcoming. The first match wins, so each trip lands in at most one list and a
 * trip matching none is left out. Active means an unexpired hold for floating trips, and otherwise
 * the reservationHelper's start-time check against now.
 */
@file:JvmName("GroupedTripsKt")

package com.dranoza.dranoza.ui.book.trips

import com.dranoza.dranoza.helpers.ReservationHelper
import com.dranoza.dranoza.model.Trip

import java.time.LocalDateTime

private fun belongsInActiveGroup(trip: Trip, now: LocalDateTime, reservationHelper: ReservationHelper) =
    if (trip.isFloating()) {
        !trip.hasHoldExpired(now)
    } else {
        reservationHelper.isActiveForStartTime(trip.status(), trip, now)
    }

fun getGroupedTrips(trips: List<Trip>, now: LocalDateTime, reservationHelper: ReservationHelper): GroupedTrips {
    val activeTrips = mutableListOf<Trip>()
    val upcomingTrips = mutableListOf<Trip>()
    val completedTrips = mutableListOf<Trip>()

    trips.forEach { trip ->
        when {
            trip.isCompletedOrMissedOrCancelled() -> completedTrips.add(trip)

            belongsInActiveGroup(trip, now, reservationHelper) -> activeTrips.add(trip)

            // A floating trip that fails the active test never counts as upcoming and is dropped.
            !trip.isFloating() && trip.isUpcoming() -> upcomingTrips.add(trip)
        }
    }

    return GroupedTrips(activeTrips, upcomingTrips, completedTrips)
}
