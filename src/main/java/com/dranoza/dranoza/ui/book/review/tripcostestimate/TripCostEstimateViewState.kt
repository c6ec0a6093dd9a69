/*
 * Holds everything a trip cost estimate screen shows: pickup and drop-off names, autocomplete
 * results, route positions and polylines, cost, duration and distance text, and flags for
 * warnings, details and the destination button. Being a data class, each change can be made with
 * copy(), leaving the other fields as they were.
 */
package com.dranoza.dranoza.ui.book.review.tripcostestimate

import com.dranoza.sharedui.components.domain.ClickableTextContent
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.SearchLocation
import java.util.HashMap

/**
 * Every field has a default, so the no-argument constructor gives the empty starting screen: blank
 * text, empty lists, null positions and zero allowance and rate. autoCompleteLocationsVisible is
 * the only flag that starts as true, so suggestions show at first while the map, details, warnings
 * and destination button stay hidden.
 */
data class TripCostEstimateViewState(
    val pickUpLocationName: String = "",
    val dropOffLocationName: String = "",
    val setDropOffLocationText: Boolean = false,
    val autoCompleteLocationsVisible: Boolean = true,
    val clearWanted: Boolean = false,
    val locations: List<SearchLocation> = listOf(),
    val loading: Boolean = false,
    val showMap: Boolean = false,
    val originPosition: GeoPosition? = null,
    val destinationPosition: GeoPosition? = null,
    val polyLines: List<HashMap<String, String>> = listOf(),
    val calculatedDistanceAndDuration: String = "",
    val showDetails: Boolean = false,
    val setDestinationButtonVisible: Boolean = false,
    val totalCost: CharSequence = "",
    val duration: String = "",
    val showInvalidZoneBox: Boolean = false,
    val showRouteNotFoundImage: Boolean = false,
    val showLowChargeWarning: Boolean = false,
    val lowChargeWarningText: ClickableTextContent = ClickableTextContent(""),
    val setDestinationButtonEnabled: Boolean = false,
    val distanceDailyAllowed: Int = 0,
    val distanceOverageRate: Double = 0.0,
    val flexEstimateHelpText: ClickableTextContent = ClickableTextContent(""),
)
