package com.dranoza.dranoza.ui.search

import com.dranoza.dranoza.api.repositories.CommunityHomeZoneRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.SearchRepository
import com.dranoza.dranoza.api.repositories.SearchResult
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

@Singleton
class SearchUseCase @Inject constructor(
        val searchRepository: SearchRepository,
        val homezoneRepository: CommunityHomeZoneRepository,
        val schedulers: RxSchedulerFactory,
        val tracker: Tracker,
        val searchTrackingHelper: SearchTrackingHelper,
        private val rewardsHelper: RewardsHelper,
        private val favouritesUseCase: FavouritesUseCase
) {
    /**
     * A PublishSubject drops coordinates sent before getHomezoneResultStream is subscribed.
     */
    private val homezoneRequests: PublishSubject<GeoPosition> = PublishSubject.create()
    private val searchLocations = ArrayList<Location>()
    private var searchCriteria = NULL_SEARCH_CRITERIA

    var pendingSearch: Boolean = false
        private set

    private fun getNumberOfVehicles(locations: List<Location>): Int {
        // Locations holding 2 and 3 vehicles give 5.
        return locations.fold(0, { i, loc -> i + loc.vehicles.size })
    }

    fun getHomezone(coordinates: GeoPosition) {
        this.homezoneRequests.onNext(coordinates)
    }

    fun getHomezoneResultStream(): Observable<Result<HomeZone>> {
        // switchMap discards an older lookup once new coordinates arrive, so only the latest
        // position's homezone is emitted.
        return this.homezoneRequests.switchMap { this.homezoneRepository.getCommunityHomeZone(it) }
    }

    suspend fun search(searchCriteria: SearchCriteria): SearchResult {
        // Reset in finally, so an exception or coroutine cancellation still clears the flag.
        pendingSearch = true
        try {
            rewardsHelper.startUsingCouponForSearchSession()
            // Set before the request, so a failed search leaves the requested criteria stored.
            this.searchCriteria = searchCriteria
            searchLocations.clear()

            // make a request to backend
            val searchResult = searchRepository.requestSearch(searchCriteria)

            // if search was not successful, return now
            if (searchResult !is SearchResult.Success) {
                // Failures are returned unchanged, with no vehicle exclusion or favourites merge.
                return searchResult
            }

            //exclude vehicle if needed
            val searchResponse = excludeVehicle(searchResult, searchCriteria.excludedVehicleId)

            //store search criteria, fetch and merge favourites
            this.searchCriteria = searchResponse.searchCriteria
            val locationsWithFavourites = favouritesUseCase.fetchFavouritesAndMerge(searchResponse.locations)

            return SearchResult.Success(locationsWithFavourites, this.searchCriteria)

        } finally {
            pendingSearch = false
        }
    }

    /**
     * Every property is sent as a string, with booleans and counts converted by toString.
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
