/*
 * Converts search inputs into the values recorded by tracking: location labels, date and time
 * change actions, vehicle filter kinds and time-since-last-search buckets. Each function is a pure
 * mapping with no shared state, so the functions can be called in any order.
 */
package com.dranoza.dranoza.events.search

import com.dranoza.dranoza.model.ALL_VEHICLE_TYPES
import com.dranoza.dranoza.model.LocationSearchType
import com.dranoza.dranoza.model.VehicleFilter
import com.dranoza.dranoza.model.VehicleModel
import com.dranoza.dranoza.model.VehicleType
import com.dranoza.dranoza.shared.StartOrEnd
import com.dranoza.dranoza.tracking.Tracker

fun trackingSearchLocationType(searchType: LocationSearchType): SearchTrackingLocationType {
    return when (searchType) {
        LocationSearchType.CURRENT_LOCATION -> SearchTrackingLocationType.NEARBY
        LocationSearchType.USER_ADDRESS -> SearchTrackingLocationType.FAVOURITE
        LocationSearchType.SEARCHED_ADDRESS -> SearchTrackingLocationType.RECENT
        LocationSearchType.SUGGESTION -> SearchTrackingLocationType.SEARCH_ADDRESS
        // Map moves and map refreshes both map to Search This Area, so tracking cannot tell the
        // two apart.
        LocationSearchType.MAP_MOVED -> SearchTrackingLocationType.SEARCH_THIS_AREA
        LocationSearchType.MAP_REFRESH -> SearchTrackingLocationType.SEARCH_THIS_AREA
    }
}

fun trackingStartOrEndDate(startOrEnd: StartOrEnd): Tracker.TrackableAction {
    return when(startOrEnd) {
        StartOrEnd.START -> Tracker.TrackableAction.USER_UPDATED_START_DATE
        StartOrEnd.END -> Tracker.TrackableAction.USER_UPDATED_END_DATE
    }
}

fun trackingStartOrEndTime(startOrEnd: StartOrEnd): Tracker.TrackableAction {
    return when(startOrEnd) {
        StartOrEnd.START -> Tracker.TrackableAction.USER_UPDATED_START_TIME
        StartOrEnd.END -> Tracker.TrackableAction.USER_UPDATED_END_TIME
    }
}

fun trackingVehicleFilterType(vehicleFilter: VehicleFilter): SearchTrackingVehicleFilterType {
    return when {
        // ALL_VEHICLE_TYPES is tested before the type checks, so it reports NONE even if it is
        // itself a model or a type. Any other filter that is neither a model nor a type also
        // reports NONE.
        vehicleFilter == ALL_VEHICLE_TYPES -> SearchTrackingVehicleFilterType.NONE
        vehicleFilter is VehicleModel -> SearchTrackingVehicleFilterType.BY_MODEL
        vehicleFilter is VehicleType -> SearchTrackingVehicleFilterType.BY_TYPE
        else -> SearchTrackingVehicleFilterType.NONE
    }
}

/**
 * The time since the last search as a bucket label, e.g. 42 seconds gives "30-60s".
 */
fun trackingSearchTriggerTimeBucket(secondsSinceLastSearch: Long): String = when {
    // Each bound is exclusive and the bounds are tested in ascending order. So 5 gives "5-10s",
    // 299 gives "1-5m", 300 gives "5m+", and a negative value gives "0-5s".
    secondsSinceLastSearch < 5 -> "0-5s"
    secondsSinceLastSearch < 10 -> "5-10s"
    secondsSinceLastSearch < 30 -> "10-30s"
    secondsSinceLastSearch < 60 -> "30-60s"
    secondsSinceLastSearch < 300 -> "1-5m"
    else -> "5m+"
}
