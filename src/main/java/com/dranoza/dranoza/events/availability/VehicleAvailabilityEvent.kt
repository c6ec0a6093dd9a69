/*
 * Sealed result of a vehicle availability lookup: success with data, or failure with a reason.
 */
package com.dranoza.dranoza.events.availability

import com.dranoza.dranoza.model.VehicleAvailability

sealed interface VehicleAvailabilityEvent {
	/**
	 * Both cases carry the request they answer, so a consumer can match each result to its lookup.
	 */
	data class VehicleAvailabilitySuccess(
		val request: VehicleAvailabilityRequest,
		val availability: VehicleAvailability
	) : VehicleAvailabilityEvent

	data class VehicleAvailabilityFailure(
		val request: VehicleAvailabilityRequest,
		val reason: String
	) : VehicleAvailabilityEvent
}
