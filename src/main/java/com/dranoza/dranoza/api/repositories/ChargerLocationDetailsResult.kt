/*
 * Result of loading charger location details: Success holds the ChargerLocation, while Failure and
 * NetworkFailure each carry a message string.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.ChargerLocation

sealed interface ChargerLocationDetailsResult {
    data class Success(val chargerLocation: ChargerLocation) : ChargerLocationDetailsResult
    data class Failure(val message: String) : ChargerLocationDetailsResult
    data class NetworkFailure(val message: String) : ChargerLocationDetailsResult
}
