/*
 * Negative answer to a reverse geocode request; reason may be null.
 */
package com.dranoza.dranoza.events.geo

data class GeocodeFailureResult(
    override val request: ReverseGeocodeRequest,
    val reason: String? = null
) : GeocodeResult
