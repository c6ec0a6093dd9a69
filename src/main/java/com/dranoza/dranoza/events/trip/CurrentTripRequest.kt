package com.dranoza.dranoza.events.trip

/**
 * Get the member's current trip; answered with [CurrentTripSuccess] or [CurrentTripFailure].
 */
class CurrentTripRequest
