package com.dranoza.dranoza.events

/**
 * Asks for the reservation to be cancelled; answered with [CancelSuccess] or [CancelFailure].
 */
data class CancelRequest(val reservationId: String)
