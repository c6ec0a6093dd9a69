/*
 * Describes one availability lookup: a vehicle, a start-to-end window and a booked flag.
 */
package com.dranoza.dranoza.events.availability

import java.time.ZonedDateTime

/**
 * bookingId and accountId default to null when omitted, and data-class equality compares all six
 * fields.
 */
data class VehicleAvailabilityRequest(
	val vehicleId: String,
	val start: ZonedDateTime,
	val end: ZonedDateTime,
	val booked: Boolean,
	val bookingId: String? = null,
	val accountId: String? = null
)
