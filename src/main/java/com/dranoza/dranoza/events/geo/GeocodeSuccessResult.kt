/*
 * Positive reverse geocode answer pairing its request with the named location.
 */
package com.dranoza.dranoza.events.geo

import com.dranoza.dranoza.model.NamedLocation

data class GeocodeSuccessResult(
    override val request: ReverseGeocodeRequest,
    val namedLocation: NamedLocation
) : GeocodeResult
