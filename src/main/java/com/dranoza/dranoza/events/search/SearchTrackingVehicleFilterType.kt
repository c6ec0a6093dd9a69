/*
 * Labels that describe how a search's vehicle filter is reported in tracking events.
 */
package com.dranoza.dranoza.events.search

enum class SearchTrackingVehicleFilterType(val trackingString: String) {
    NONE("None"),
    BY_TYPE("Filter By Type"),
    BY_MODEL("Filter By Model")
}
