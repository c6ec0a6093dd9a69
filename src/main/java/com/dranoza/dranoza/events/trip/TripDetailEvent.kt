/*
 * Models the outcome of a trip lookup as either a loaded Trip or an error text.
 */
package com.dranoza.dranoza.events.trip

import com.dranoza.dranoza.model.Trip

sealed interface TripDetailEvent {
    data class TripDetailSuccess(val trip: Trip) : TripDetailEvent
  data class TripDetailFailure(val error: String) : TripDetailEvent
}
