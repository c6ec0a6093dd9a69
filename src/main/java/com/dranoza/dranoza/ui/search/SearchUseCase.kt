/*
 * Runs car searches against SearchRepository and shapes their results. It also serves home-zone
 * lookups, trip-count banner text and search analytics. On success, search drops an excluded
 * vehicle, stores the criteria the response carries and merges favourites before returning.
 * Home-zone lookups go through a PublishSubject: getHomezone pushes coordinates, and
 * getHomezoneResultStream maps each push to a repository call. Only subscribers present at push
 * time see a result, and pendingSearch is true only while search is running.
 */
package com.dranoza.dranoza.ui.search

import com.dranoza.dranoza.api.repositories.CommunityHomeZoneRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.SearchRepository
import com.dranoza.dranoza.api.repositories.SearchResult
import com.dranoza.dranoza.api.repositories.UserRatingRepository
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.helpers.SearchTrackingHelper
import com.dranoza.dranoza.helpers.rewards.RewardsHelper
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.HomeZone
import com.dranoza.dranoza.model.Location
import com.dranoza.dranoza.tracking.Tracker
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.subjects.PublishSubject

/**
 * Singleton scope lets injection points in that scope share one home-zone subject, one stored
 * criteria value and one pendingSearch flag.
 */
@Singleton
class SearchUseCase @Inject constructor(
        val searchRepository: SearchRepository,
        val homezoneRepository: CommunityHomeZoneRepository,
        val schedulers: RxSchedulerFactory,
        val tracker: Tracker,
        val searchTrackingHelper: SearchTrackingHelper,
        private val rewardsHelper: RewardsHelper,
        private val favouritesUseCase: FavouritesUseCase,
        private val userRatingRepository: UserRatingRepository,
        private val resourceHelper: ResourceHelper
) {
    /**
     * Hot subject: coordinates pushed before anyone subscribes to getHomezoneResultStream are
     * lost.
     */
    private val homezoneRequests: PublishSubject<GeoPosition> = PublishSubject.create()
    /**
     * Cleared at the start of every search.
     */
    private val searchLocations = ArrayList<Location>()
    /**
     * Criteria of the latest search: first the requested ones, then, on success, the ones returned
     * with the response.
     */
    private var searchCriteria = NULL_SEARCH_CRITERIA

    /**
     * Set at the start of search and reset in its finally block, so it also clears when the
     * request throws or the coroutine is cancelled.
     */
    var pendingSearch: Boolean = false
        private set

    /**
     * Sums vehicles over all locations; locations holding 2, 0 and 3 vehicles give 5.
     */
    private fun getNumberOfVehicles(locations: List<Location>): Int {
        return locations.fold(0, { i, loc -> i + loc.vehicles.size })
    }

    fun getHomezone(coordinates: GeoPosition) {
        this.homezoneRequests.onNext(coordinates)
    }

    fun getHomezoneResultStream(): Observable<Result<HomeZone>> {
        // switchMap drops the pending lookup when new coordinates arrive, so only the latest
        // position's home zone is delivered.
        return this.homezoneRequests.switchMap { this.homezoneRepository.getCommunityHomeZone(it) }
    }

    /**
     * Number of trips the member has completed, from their user rating; 0 when it cannot be read.
     */
    suspend fun getSuccessfulTripsNumber(): Int =
        (userRatingRepository.getUserRating() as? Result.Success)?.data?.totalTrips ?: 0

    /**
     * Text telling the member how many trips they have completed; empty before the first trip.
     */
    fun getSuccessfulTripsNumberBannerText(successfulTripsNumber: Int): String =
        if (successfulTripsNumber > 0) {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument, so 3 selects the plural form and fills in 3.
            resourceHelper.getQuantityPluralString(R.plurals.successful_trips_banner_text, successfulTripsNumber, successfulTripsNumber)
        } else {
            ""
        }

    /**
     * Removes the vehicle with [excludedVehicleId] (the car being changed) from the results. A
     * location left without vehicles by this is dropped; other locations are kept as they are.
     */
    private fun excludeVehicle(searchResult: SearchResult.Success, excludedVehicleId: String?): SearchResult.Success {
        // A null or empty id means there is nothing to exclude, so the result is returned
        // unchanged.
        if (excludedVehicleId.isNullOrEmpty()) return searchResult
        val locations = searchResult.locations.mapNotNull { location ->
            if (location.vehicles.none { it.id == excludedVehicleId }) {
                location
            } else {
                // A location holding vehicles A and B, with B excluded, keeps only A. A location
                // holding just the excluded vehicle becomes null, and mapNotNull drops it.
                val vehicles = location.vehicles.filter { it.id != excludedVehicleId }
                if (vehicles.isEmpty()) null else location.copy(vehicles = vehicles)
            }
        }
        return searchResult.copy(locations = locations)
    }

    /**
     * The selected transmission filters of a floating search, e.g. "AUTO_ELECTRIC,AUTO_FUEL";
     * "None" for other searches.
     */
    private fun getTransmissionTypeForAnalytics(searchCriteria: SearchCriteria): String =
        if (searchCriteria.isFloating) {
            searchCriteria.flexFilter.selectedTransmissionFilters.joinToString(",") { it.name }
        } else {
            "None"
        }

    /**
     * The fuel or charge range of a floating search as "min-max" on the 0.0 to 1.0 scale; "None"
     * for other searches.
     */
    private fun getFuelOrChargeLevelForAnalytics(searchCriteria: SearchCriteria): String =
        if (searchCriteria.isFloating) {
            "${searchCriteria.flexFilter.fuelLevelMin}-${searchCriteria.flexFilter.fuelLevelMax}"
        } else {
            "None"
        }

    /**
     * A coupon session is started before the request. A non-success result is passed back as is,
     * and this.searchCriteria then stays at the requested criteria.
     */
    suspend fun search(searchCriteria: SearchCriteria): SearchResult {
        pendingSearch = true
        try {
            rewardsHelper.startUsingCouponForSearchSession()
            this.searchCriteria = searchCriteria
            searchLocations.clear()

            // make a request to backend
            val searchResult = searchRepository.requestSearch(searchCriteria)

            // if search was not successful, return now
            if (searchResult !is SearchResult.Success) {
                return searchResult
            }

            //exclude vehicle if needed
            val searchResponse = excludeVehicle(searchResult, searchCriteria.excludedVehicleId)

            //store search criteria, fetch and merge favourites
            this.searchCriteria = searchResponse.searchCriteria
            val locationsWithFavourites = favouritesUseCase.fetchFavouritesAndMerge(searchResponse.locations)

            // The returned Success carries the criteria from the response, not the ones passed in.
            return SearchResult.Success(locationsWithFavourites, this.searchCriteria)

        } finally {
            pendingSearch = false
        }
    }

    /**
     * Sends one SEARCHED_DRANOZA_ACTION event. Its properties come from the successful result's
     * criteria and counts, plus the screen name and the selfMove flag. "Browse By Day" reports
     * showUnavailableCars, and both flex properties read "None" for non-floating searches.
     */
    fun trackSearchSucceeded(searchResult: SearchResult.Success, screenName: String, selfMove:Boolean = false) {
        val properties = HashMap<String, String>()
        properties["Browse By Day"] = searchResult.searchCriteria.showUnavailableCars.toString()
        properties["Total Locations Returned"] = searchResult.locations.size.toString()
        properties["Total Vehicles Returned"] = getNumberOfVehicles(searchResult.locations).toString()
        properties["Source"] = searchResult.searchCriteria.searchTrackingSource.trackingString
        properties["Location"] = searchResult.searchCriteria.searchTrackingLocationType.trackingString
        properties["Service Type Filter"] = searchResult.searchCriteria.serviceType.trackableName
        properties["Vehicle Filter"] = searchResult.searchCriteria.searchTrackingVehicleFilterType.trackingString
        properties["Search Landing Screen"] = screenName
        properties["Transmission Type"] = getTransmissionTypeForAnalytics(searchResult.searchCriteria)
        properties["Fuel/Charge Level"] = getFuelOrChargeLevelForAnalytics(searchResult.searchCriteria)
        properties["Self Move"] = selfMove.toString()
        tracker.track(Tracker.TrackableAction.SEARCHED_DRANOZA_ACTION, properties)
    }
}
