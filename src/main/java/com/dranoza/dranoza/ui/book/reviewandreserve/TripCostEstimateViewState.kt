package com.dranoza.dranoza.ui.book.reviewandreserve

import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.SearchLocation

/**
 * This class represents the view state of the Trip Cost Estimate Fragment.
 */
data class TripCostEstimateViewState(
    /*
     * The AutoCompleteSearch view will set the pickUpLocation as soon as the user touches the
     * origin text input.
     */
    val pickUpLocationName: String = "",
    /*
     * The AutoCompleteSearch view will set the dropOffLocation as soon as the user touches the
     * destination text input.
     */
    val dropOffLocationName: String = "",
    /*
     * The field indicates whether or not the drop-off location text needs to be set.
     */
    val setDropOffLocationText: Boolean = false,
    /*
     * The field indicates whether or not the autocompleted locations is visible
     */
    val autoCompleteLocationsVisible: Boolean = true,
    /*
     * The field indicates whether or not the clear button should be visible.
     */
    val clearWanted: Boolean = false,
    /*
     * The field are the search locations to be displayed in the autocomplete view.
     */
    val locations: List<SearchLocation> = emptyList(),
    /*
     * The field indicates whether a loading indicator needs to be displayed.
     */
    val loading: Boolean = false,
    /*
     * The field indicates whether the map should be showing or not.
     */
    val showMap: Boolean = false,
    /*
     * The field is the origin position of the map
     */
    val originPosition: GeoPosition? = null,
    /*
     * The field is the destination position of the map
     */
    val destinationPosition: GeoPosition? = null,
    /*
     * The field is the data necessary to render the polyline that represents the trip's path on the map
     */
    val polyLines: List<HashMap<String, String>> = emptyList(),
    /* The field is the distance and basic duration of the trip displayed on the bottom trip info
     * panel
     */
    val calculatedDistanceAndDuration: String = "",
    /*
     * The field indicates whether to show the trip details information */
    val showDetails: Boolean = false,
    /*
     * The field indicates if the button to set the destination location is visible */
    val setDestinationButtonVisible: Boolean = false,
    /*
     * The field is the total cost of the trip to be displayed on the bottom panel */
    val totalCost: String = "",
    /*
     * The field is the estimated duration of the trip to be displayed on the bottom panel. */
    val duration: String = "",
    /*
     * The field indicates whether the box describing the trip being outside the valid zone is visible */
    val showInvalidZoneBox: Boolean = false,
    /*
     * The field indicates if the image saying the route can not be defined on the map is visible */
    val showRouteNotFoundImage: Boolean = false,
    /*
     * The field indicates if the low charge warning on the map is visible. */
    val showLowChargeWarning: Boolean = false,
    /*
     * The field is the low charge warning text to be displayed when the lowChargeWarning field is
     * true
     */
    val lowChargeWarningText: CharSequence = ""
)
