package com.dranoza.dranoza.events.trip

/**
 * Get the details of one reservation; answered with a [TripDetailEvent].
 */
data class TripDetailRequest(val reservationId: String)
