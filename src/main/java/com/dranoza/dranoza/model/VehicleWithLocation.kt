/*
 * Pairs a vehicle with its location and a search results index, default zero.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class VehicleWithLocation(
    val vehicle: Vehicle,
    val nameableLocation: NameableLocation,
    val searchResultsIndex: Int = 0
) : Serializable
