package com.dranoza.dranoza.model

/**
 * Something shown as a marker on the map: [key] identifies its marker.
 */
interface Mappable {
    val key: String
    val position: GeoPosition
    val serviceTypes: List<ServiceType>
}
