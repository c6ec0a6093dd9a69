package com.dranoza.dranoza.events.geo

/**
 * The answer to a [ReverseGeocodeRequest].
 */
sealed interface GeocodeResult {
    val request: ReverseGeocodeRequest

    /**
     * Whether this answers a request for the same position as [request]; false for null.
     */
    fun matchesRequestLocation(request: ReverseGeocodeRequest?): Boolean =
        request != null && request.position == this.request.position
}
