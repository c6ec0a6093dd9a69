/*
 * Holds one immutable set of search inputs (location, round-trip times, service type, vehicle
 * filter and flex filter) and derives from them the values a search request and its tracking need.
 * Most derived values apply to only one service type. Times and vehicle or model ids are given
 * only for round trips, and fuel, electric and transmission values only for floating; otherwise
 * they return null or NONE. Changes are made through copy, as withTransmissionFilter does, so a
 * built instance never changes.
 */
package com.dranoza.dranoza.ui.search

import com.dranoza.dranoza.events.search.SearchTrackingLocationType
import com.dranoza.dranoza.events.search.SearchTrackingSource
import com.dranoza.dranoza.events.search.SearchTrackingVehicleFilterType
import com.dranoza.dranoza.events.search.trackingSearchLocationType
import com.dranoza.dranoza.events.search.trackingVehicleFilterType
import com.dranoza.dranoza.helpers.correctForDstGap
import com.dranoza.dranoza.model.ALL_VEHICLE_TYPES
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.LocationSearchType
import com.dranoza.dranoza.model.NULL_LOCATION
import com.dranoza.dranoza.model.SearchLocation
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.VehicleFilter
import com.dranoza.dranoza.model.VehicleModel
import com.dranoza.dranoza.model.VehicleType
import java.io.Serializable
import java.time.LocalDateTime
import java.time.ZoneId

data class SearchCriteria(
    val searchLocation: SearchLocation = NULL_LOCATION,
    val roundTripStart: LocalDateTime? = null,
    val roundTripEnd: LocalDateTime? = null,
    val serviceType: ServiceType = ServiceType.UNSPECIFIED,
    val vehicleFilter: VehicleFilter = ALL_VEHICLE_TYPES,
    val isFlexible: Boolean = false,
    val autoFlexibleSearch: Boolean = false,
    val searchTrackingSource: SearchTrackingSource = SearchTrackingSource.AUTO_SEARCH,
    val accountId: String = "",
    val flexFilter: FlexFilter = DEFAULT_FLEX_FILTER,
    val searchPurpose: String = "",
    val timeZoneId: String = ZoneId.systemDefault().id,
    val bookingId: String = "",
    val excludedVehicleId: String? = null,
    val fromChangeCar: Boolean = false,
    val isImpactedByLateness: Boolean? = null,
    val searchFeatures: String? = null
) : Serializable {
    val isRoundTrip get() = serviceType == ServiceType.ROUND_TRIP
    val isFloating get() = serviceType == ServiceType.FLOATING
    val locationSearchType get() = searchLocation.locationSearchType
    val searchPosition: GeoPosition get() = searchLocation.position
    /**
     * Outside a round trip both times are null, even if roundTripStart or roundTripEnd is set.
     * Otherwise each time is passed through correctForDstGap before it is returned.
     */
    val startTime get() = if (isRoundTrip) roundTripStart?.correctForDstGap() else null
    val endTime get() = if (isRoundTrip) roundTripEnd?.correctForDstGap() else null
    val isRoundTripNotFlexible get() = isRoundTrip && !isFlexible
    val showUnavailableCars get() = isFlexible && isRoundTrip
    val impliesHideSearchLocationMarker get() = locationSearchType == LocationSearchType.CURRENT_LOCATION
            || fromChangeCar
    /**
     * ZoneId.of throws if timeZoneId is not a valid zone id. The default is the device zone's id,
     * read when the instance is created.
     */
    val zoneId get() = ZoneId.of(timeZoneId)

    fun withTransmissionFilter(autoElectric: Boolean, autoFuel: Boolean, manualFuel: Boolean): SearchCriteria {
        return copy(
            flexFilter = flexFilter.withTransmissionFilter(autoElectric, autoFuel, manualFuel)
        )
    }

    val searchTrackingLocationType: SearchTrackingLocationType
        get() = trackingSearchLocationType(searchLocation.locationSearchType)

    val searchTrackingVehicleFilterType: SearchTrackingVehicleFilterType
        get() = if (isRoundTrip) {
            trackingVehicleFilterType(vehicleFilter)
        } else {
            SearchTrackingVehicleFilterType.NONE
        }

    val isElectric: Boolean?
        get() = determineIfElectric(flexFilter)

    val transmissionType: String?
        get() = getTransmissionTypeString(flexFilter)

    val fuelLevelMax: Float?
        get() = if (isFloating && flexFilter.fuelLevelMax != 1f) flexFilter.fuelLevelMax else null

    val fuelLevelMin: Float?
        get() = if (isFloating && flexFilter.fuelLevelMin != 0f) flexFilter.fuelLevelMin else null

    val vehicleId get() = getVehicleType(vehicleFilter)?.id
    val modelId get() = getModel(vehicleFilter)?.id

    private fun allTransmissionTypesSelected() = flexFilter.autoElectric && flexFilter.autoFuel && flexFilter.manualFuel

    /**
     * Returns true only when electric is the sole selected type, and false whenever electric is
     * not selected. It returns null when the search is not floating or when electric is mixed with
     * a fuel type; for example, autoElectric plus autoFuel gives null.
     */
    private fun determineIfElectric(flexFilter: FlexFilter): Boolean? {
        return when {
            isFloating.not() -> null
            flexFilter.autoElectric && !flexFilter.autoFuel && !flexFilter.manualFuel -> true
            !flexFilter.autoElectric -> false
            else -> null
        }
    }

    /**
     * True whenever manual is selected together with any other type, so the transmission cannot be
     * narrowed to a single value.
     */
    private fun manualAndElectricSelected(flexFilter: FlexFilter): Boolean {
        return allTransmissionTypesSelected() ||
                (flexFilter.autoElectric && flexFilter.manualFuel) ||
                (flexFilter.autoFuel && flexFilter.manualFuel)
    }

    /**
     * For example, manualFuel alone gives MANUAL, autoElectric plus autoFuel gives AUTOMATIC, and
     * manualFuel plus autoFuel gives null.
     */
    private fun getTransmissionTypeString(flexFilter: FlexFilter): String? {
        return when {
            isFloating.not() -> null
            manualAndElectricSelected(flexFilter) -> null
            flexFilter.manualFuel -> "MANUAL"
            else -> "AUTOMATIC"
        }
    }

    private fun getVehicleType(vehicleFilter: VehicleFilter): VehicleType? {
        // The cast depends on isCarType() being true only for VehicleType instances. The id
        // "ALL_VEHICLES_ID" means no vehicle restriction, so it yields null.
        return if (isActiveVehicleTypeFilter(vehicleFilter)) {
            vehicleFilter as VehicleType
        } else null
    }

    private fun isActiveVehicleTypeFilter(vehicleFilter: VehicleFilter): Boolean {
        return isRoundTrip && vehicleFilter.isCarType() && (vehicleFilter.id != "ALL_VEHICLES_ID")
    }

    private fun getModel(vehicleFilter: VehicleFilter): VehicleModel? {
        // The cast depends on isModel() being true only for VehicleModel instances, with the same
        // all-vehicles id excluded.
        return if (isActiveModelFilter(vehicleFilter)) {
            vehicleFilter as VehicleModel
        } else null
    }

    private fun isActiveModelFilter(vehicleFilter: VehicleFilter): Boolean {
        return isRoundTrip && vehicleFilter.isModel() && (vehicleFilter.id != "ALL_VEHICLES_ID")
    }
}

/**
 * Criteria before any search was set up: no location, no times and no service type chosen.
 */
val NULL_SEARCH_CRITERIA = SearchCriteria()
