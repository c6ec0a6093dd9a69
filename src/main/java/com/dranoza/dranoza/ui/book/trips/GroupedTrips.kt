/*
 * Keeps trips split into active, upcoming and completed lists and also exposes them as one flat
 * sequence. orderedTrips puts them in that order: active and upcoming ascend by displayedTime, and
 * completed descends. The section-start properties give each section's first index in that
 * sequence, or -1 when the section is empty. updateWithUpcomingTrip returns a new instance instead
 * of changing this one.
 */
package com.dranoza.dranoza.ui.book.trips

import com.dranoza.dranoza.model.Trip

data class GroupedTrips(
    val activeTrips: List<Trip>,
    val upcomingTrips: List<Trip>,
    val completedTrips: List<Trip>,
) {
    fun hasActiveOrUpcomingTrips(): Boolean {
        return activeTrips.isNotEmpty() || upcomingTrips.isNotEmpty()
    }

    fun hasCompletedTrips(): Boolean {
        return completedTrips.isNotEmpty()
    }

    val size: Int
        get() = activeTrips.size + upcomingTrips.size + completedTrips.size

    val activeSectionStart: Int
        get() = if (activeTrips.isEmpty()) -1 else 0

    val upcomingSectionStart: Int
        get() = if (upcomingTrips.isEmpty()) -1 else activeTrips.size

    /**
     * Example: 2 active, 3 upcoming and 1 completed trip give starts 0, 2 and 5, and size 6.
     */
    val completedSectionStart: Int
        get() = if (completedTrips.isEmpty()) -1 else activeTrips.size + upcomingTrips.size

    /**
     * Membership relies on Trip equality and scans the whole list.
     */
    fun isActive(trip: Trip): Boolean {
        return trip in activeTrips
    }

    fun isCompleted(trip: Trip): Boolean {
        return trip in completedTrips
    }

    // Ordered by active first, then upcoming, then completed, in consecutive orders
    // A flat map of all trips
    val orderedTrips: List<Trip>
        get() = activeTrips.sortedBy { it.displayedTime } +
            upcomingTrips.sortedBy { it.displayedTime } +
            completedTrips.sortedByDescending { it.displayedTime }

    fun updateWithUpcomingTrip(updatedTrip: Trip): GroupedTrips {
        val matchingUpcomingId = upcomingTrips.indexOfFirst { it.reservationId == updatedTrip.reservationId }
        // Only the first upcoming trip with the same reservationId is replaced; if none matches,
        // the same instance comes back and active or completed trips are never touched.
        if (matchingUpcomingId == -1) return this
        val newUpcoming = upcomingTrips.toMutableList()
        newUpcoming[matchingUpcomingId] = updatedTrip
        return GroupedTrips(this.activeTrips, newUpcoming, this.completedTrips)
    }
}
