/*
 * Result of loading trips: either the trips or an error message.
 */
package com.dranoza.dranoza.events.trip

import com.dranoza.dranoza.model.Trip
import java.time.LocalDateTime

sealed interface TripsEvent {
    data class TripsSuccess(val trips: List<Trip>) : TripsEvent {
        fun hasOngoingLateReturn(currentTime: LocalDateTime): Boolean {
            // Stops at the first trip that is an ongoing late return; an empty list gives false.
            return trips.any { it.isOngoingLateReturn(currentTime) }
        }
    }

    data class TripsFailure(val error: String) : TripsEvent
}
