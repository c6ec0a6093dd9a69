package com.dranoza.dranoza.events.geo

import com.dranoza.dranoza.model.GeoPosition

/**
 * Look up a name for a position; answered with [GeocodeSuccessResult] or [GeocodeFailureResult].
 */
data class ReverseGeocodeRequest(val position: GeoPosition)
