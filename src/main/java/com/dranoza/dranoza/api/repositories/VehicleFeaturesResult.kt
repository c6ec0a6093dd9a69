/*
 * Outcome of a feature lookup: network failure, the visible feature list, or any other error with
 * its throwable.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.VehicleFeature

sealed interface VehicleFeaturesResult {
    object NetworkFailure : VehicleFeaturesResult
    data class Success(val features: List<VehicleFeature>) : VehicleFeaturesResult
    data class Failure(val error: Throwable) : VehicleFeaturesResult
}
