package com.dranoza.dranoza.events.trip

import com.dranoza.dranoza.model.Trip

/**
 * [trip] is null when the member has no current trip.
 */
data class CurrentTripSuccess(val trip: Trip?)
