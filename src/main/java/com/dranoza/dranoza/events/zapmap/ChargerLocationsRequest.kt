/*
 * Immutable value of a country code, coordinates and radius; page defaults to zero and detail to
 * true.
 */
package com.dranoza.dranoza.events.zapmap

data class ChargerLocationsRequest(
    val countryCode: String,
    val latitude: Float,
    val longitude: Float,
    val radius: Int,
    val page: Int = 0,
    val detail: Boolean = true
)
