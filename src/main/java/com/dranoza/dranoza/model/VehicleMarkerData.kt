/*
 * Pairs a possibly null GeoPosition with a floating flag.
 */
package com.dranoza.dranoza.model

data class VehicleMarkerData(
    val geoPosition: GeoPosition?,
    val isFloating: Boolean
)
