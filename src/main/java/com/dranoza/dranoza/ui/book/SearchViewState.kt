/*
 * Holds the book-search screen's display state as one immutable value and derives new states from
 * it. Each method returns a new instance made with the data class copy function, changing only the
 * fields named in it and leaving the receiver and every other field as they were. Visibility
 * fields hold Android View constants, while some toggles are plain booleans. Several transitions
 * choose between a regular results view and a sticky-header variant by reading isSearchCro, so
 * that flag must already be set in the state before those methods run for the choice to take
 * effect.
 */
package com.dranoza.dranoza.ui.book

import android.view.View
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.HomeZone
import com.dranoza.dranoza.model.Location
import com.dranoza.dranoza.model.NULL_GEO_POSITION
import com.dranoza.dranoza.model.NameableLocation
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.VehicleWithLocation
import com.dranoza.dranoza.ui.search.SearchCriteria
import java.time.LocalDateTime

/**
 * The defaults describe a state with most controls hidden, the loading indicator GONE, the map
 * results view selected and round-trip service, so a fresh instance shows little until a
 * transition method is applied.
 */
data class SearchViewState(
  val searchBarText: String = "",
  val listButtonVisibility: Int = View.INVISIBLE,
  val mapButtonVisibility: Int = View.INVISIBLE,
  val serviceSelectorVisibility: Int = View.INVISIBLE,
  val vehicleListContainerVisible: Boolean = false,
  val vehicleListVisibility: Int = View.INVISIBLE,
  val stickyHeaderVehicleListVisibility: Int = View.INVISIBLE,
  val vehiclePagerVisibility: Int = View.INVISIBLE,
  val stickyHeaderVehiclePagerVisibility: Int = View.INVISIBLE,
  val searchThisAreaVisibility: Int = View.INVISIBLE,
  val mapContainerVisible: Boolean = false,
  val myLocationEnabled: Boolean = false,
  val mapPosition: GeoPosition = NULL_GEO_POSITION,
  val listNoResultsLayoutVisibility: Int = View.INVISIBLE,
  val bottomSheetVisible: Boolean = false,
  val mapMarkerVehicleIndex: Int = 0,
  val homeZone: HomeZone = HomeZone.EMPTY_HOMEZONE,
  val serviceType: ServiceType = ServiceType.ROUND_TRIP,
  val startDateTime: LocalDateTime? = null,
  val endDateTime: LocalDateTime? = null,
  val isBrowseByDay: Boolean = false,
  val locations: List<Location> = mutableListOf(),
  val isSearchCro: Boolean = false,
  val filteredLocations: List<NameableLocation> = mutableListOf(),
  val filteredVehiclesWithLocations: MutableList<VehicleWithLocation> = mutableListOf(),
  val searchLocationMarkerPosition: GeoPosition? = null,
  val resultsView: ResultsView = ResultsView.MAP_RESULTS_VIEW,
  val resetZoom: Boolean = true,
  val changeFilterSelection: Boolean = false,
  val showFlexibleSearchBanner: Boolean = false,
  val isListButtonEnabled: Boolean = false,
  val eligibilityStatus: Driver.EligibilityStatus = Driver.EligibilityStatus.APPROVED,
  val showTitleBar : Boolean = false,
  val isPremiumPilotPlanBannerVisible: Boolean = false,
  val premiumPlanText: String = "",
  val mapCameraCenteredOnMyLocation: Boolean = false,
  val pagerViewState: SearchResultsViewState = SearchResultsViewState(),
  val scrollToPosition: Int = 0,
  val showHeartAnimation: Boolean = false,
  val selectedLocationIdFromStickyHeader: String = "",
  val loadingVisibility: Int = View.GONE,
  val isAwaitingResults: Boolean = false,
  val isCameraMoving: Boolean = false,
  val isCarouselVisible: Boolean = false,
  val serviceTypeChanged: Boolean = false,
  val showAcceptInvitation: Boolean = false,
  val favouriteLocationIdUpdated: String? = null,
  val showFavouritesMaxReached: Boolean = false,
  val successfulTripsBannerText: String = ""
) {
  // Copies the search position, service type, start and end times and the show-unavailable-cars
  // flag from the criteria, storing the last as isBrowseByDay; results and visibilities stay
  // unchanged.
  fun updateFromSearchCriteria(newSearchCriteria: SearchCriteria): SearchViewState {
    val serviceType = newSearchCriteria.serviceType
    val startTime = newSearchCriteria.startTime
    val endTime = newSearchCriteria.endTime
    val showUnavailableCars = newSearchCriteria.showUnavailableCars
    return copy(
      mapPosition = newSearchCriteria.searchPosition,
      serviceType = serviceType,
      startDateTime = startTime,
      endDateTime = endTime,
      isBrowseByDay = showUnavailableCars,
    )
  }

  // Empties the three result lists and resets the marker index to 0; visibilities are untouched,
  // so a caller that also wants results hidden must apply one of the view methods as well.
  fun clearData() : SearchViewState {
    return copy(mapMarkerVehicleIndex = 0, locations = mutableListOf(), filteredLocations= mutableListOf(), filteredVehiclesWithLocations = mutableListOf())
  }

  // Shows the map and the list button and hides both list views, then shows exactly one pager
  // variant: with isSearchCro true the pager is GONE and its sticky-header version VISIBLE,
  // otherwise the reverse.
  fun switchToMap() : SearchViewState {
    return copy(listButtonVisibility = View.VISIBLE, mapButtonVisibility = View.INVISIBLE,
      vehicleListContainerVisible = false,
      vehicleListVisibility = View.GONE,
      stickyHeaderVehicleListVisibility = View.GONE,
      vehiclePagerVisibility = if (isSearchCro) View.GONE else View.VISIBLE,
      stickyHeaderVehiclePagerVisibility = if (isSearchCro) View.VISIBLE else View.GONE,
      mapContainerVisible = true,
      resultsView = ResultsView.MAP_RESULTS_VIEW)
  }

  // Mirror of switchToMap, choosing between the plain list and the sticky-header list by
  // isSearchCro; unlike switchToMap it leaves both pager visibilities as they were.
  fun switchToList() : SearchViewState {
    return copy(listButtonVisibility = View.INVISIBLE, mapButtonVisibility = View.VISIBLE,
      vehicleListContainerVisible = true,
      vehicleListVisibility = if (isSearchCro) View.GONE else View.VISIBLE,
      stickyHeaderVehicleListVisibility = if (isSearchCro) View.VISIBLE else View.GONE,
      mapContainerVisible = false,
      resultsView = ResultsView.LIST_RESULTS_VIEW)
  }

  // Applies only the pager choice that switchToMap makes, without touching containers, buttons or
  // resultsView.
  fun updateViewShowSearchResultPager() : SearchViewState {
    return copy(
      vehiclePagerVisibility =  if (isSearchCro) View.GONE else View.VISIBLE,
      stickyHeaderVehiclePagerVisibility = if (isSearchCro) View.VISIBLE else View.GONE,
    )
  }

  // Shows one list variant chosen by isSearchCro, hides the search-this-area button and the
  // no-results layout, opens the bottom sheet and resets the marker index to 0.
  fun updateViewShowSearchResults() : SearchViewState {
    return copy(
      vehicleListVisibility =  if (isSearchCro) View.GONE else View.VISIBLE,
      stickyHeaderVehicleListVisibility = if (isSearchCro) View.VISIBLE else View.GONE,
      searchThisAreaVisibility = View.INVISIBLE,
      listNoResultsLayoutVisibility = View.GONE, bottomSheetVisible = true, mapMarkerVehicleIndex = 0)
  }

  // Hides both pager variants whatever isSearchCro holds.
  fun hideShowSearchResultPager() : SearchViewState {
    return copy(
      vehiclePagerVisibility = View.GONE,
      stickyHeaderVehiclePagerVisibility = View.GONE,
    )
  }


  // Counterpart of updateViewShowSearchResults: hides the service selector and both list variants,
  // shows the no-results layout, closes the bottom sheet, resets the marker index and clears the
  // home zone; pager visibilities are left for hideShowSearchResultPager.
  fun updateViewForNoSearchResults() : SearchViewState {
    return copy(
      serviceSelectorVisibility = View.GONE,
      vehicleListVisibility = View.GONE,
      stickyHeaderVehicleListVisibility = View.GONE,
      searchThisAreaVisibility = View.INVISIBLE,
      listNoResultsLayoutVisibility = View.VISIBLE,
      bottomSheetVisible = false,
      mapMarkerVehicleIndex = 0,
      homeZone = HomeZone.EMPTY_HOMEZONE
    )
  }
}
