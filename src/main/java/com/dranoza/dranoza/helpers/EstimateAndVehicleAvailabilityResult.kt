/*
 * Wraps the combined result of fetching cost estimates and vehicle availability in one closed set
 * of outcomes, so callers can branch exhaustively with `when`. The base class exposes all three
 * payloads, and each subclass fills only the ones it has. Unfilled payloads stay at their
 * defaults: empty estimates and null availability.
 */
package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.events.availability.VehicleAvailabilityEvent.VehicleAvailabilityFailure
import com.dranoza.dranoza.events.availability.VehicleAvailabilityEvent.VehicleAvailabilitySuccess
import com.dranoza.dranoza.model.CostEstimate

/**
 * Object outcomes pass no arguments, so reading `costEstimates` on them yields an empty list
 * rather than null.
 */
sealed class EstimateAndVehicleAvailabilityResult(
    val costEstimates: List<CostEstimate>? = emptyList(),
    val vehicleAvailability: VehicleAvailabilitySuccess? = null,
    val vehicleAvailabilityFailure: VehicleAvailabilityFailure? = null
) {

    data class Success(
        val costEstimateList: List<CostEstimate>,
        val vehicleAvailabilitySuccess: VehicleAvailabilitySuccess
    ) : EstimateAndVehicleAvailabilityResult(
        costEstimates = costEstimateList,
        vehicleAvailability = vehicleAvailabilitySuccess
    )

    /**
     * Carries the same field as `VehicleAvailabilityFail`, so only the subtype tells the two
     * apart.
     */
    data class VehicleAndCostEstimateFail(
        val failureVehicleAvailability: VehicleAvailabilityFailure?
    ) : EstimateAndVehicleAvailabilityResult(
        vehicleAvailabilityFailure = failureVehicleAvailability
    )

    /**
     * Has no payload, so the base fields keep their defaults.
     */
    object CostEstimateFail : EstimateAndVehicleAvailabilityResult()

    data class VehicleAvailabilityFail(
        val failureVehicleAvailability: VehicleAvailabilityFailure?
    ) : EstimateAndVehicleAvailabilityResult(
        vehicleAvailabilityFailure = failureVehicleAvailability
    )

    object NetworkFailure : EstimateAndVehicleAvailabilityResult()
    object Failure : EstimateAndVehicleAvailabilityResult()
}
