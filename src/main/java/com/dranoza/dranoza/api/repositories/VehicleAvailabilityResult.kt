/*
 * Represents a vehicle availability lookup as one of three outcomes, so callers can branch
 * exhaustively with when.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.VehicleAvailability

sealed class VehicleAvailabilityResult {
    object NetworkFailure : VehicleAvailabilityResult()
    data class Failure(val reason: String) : VehicleAvailabilityResult()
    data class Success(val availability: VehicleAvailability) : VehicleAvailabilityResult()
}
