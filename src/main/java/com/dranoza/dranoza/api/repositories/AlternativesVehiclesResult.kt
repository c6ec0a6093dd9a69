/*
 * Outcome of an alternative-vehicles request: either the loaded vehicles or a failure message.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.AlternativeVehicles

sealed class AlternativesVehiclesResult {
    data class Success(val alternativeVehicles: AlternativeVehicles): AlternativesVehiclesResult()
    data class Failure(val reason: String): AlternativesVehiclesResult()
}
