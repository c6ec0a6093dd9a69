/*
 * Runs searches for reservable locations against the bridge service and caches converted results
 * under a key built from every search criterion plus the selected affiliate number. Each request
 * first gets a new search ID, is reported to the tracker and increments the
 * searches-before-reserve counter. Only after that is the cache checked, so cached answers still
 * count as searches. Clearing the cache forces the next request to go to the server.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.convertToLocations
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.SearchTrackingHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.getDateString
import com.dranoza.dranoza.helpers.getTimeString
import com.dranoza.dranoza.model.Location
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.search.SearchCriteria

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton, so one cache is shared by all callers.
 */
@Singleton
class SearchRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val timeHelper: TimeHelper,
    private val resourceHelper: ResourceHelper,
    private val searchTrackingHelper: SearchTrackingHelper,
    private val loggingHelper: LoggingHelper,
    private val accountRepository: AccountRepository,
    private val tracker: Tracker
) {
    private val repositoryCache = RepositoryCache<List<Location>>(timeHelper, SEARCH_CACHE_VALUE_TIME_TO_LIVE)

    private fun getSuccess(model: List<Location>, searchCriteria: SearchCriteria) = SearchResult.Success(model, searchCriteria)

    private fun trackSearch(searchCriteria: SearchCriteria, searchId: String) {
        // Start date and time fall back to the current local time when the criteria have none. The
        // end fields are stored as null when there is no end time.
        tracker.track(Tracker.TrackableAction.SEARCH, hashMapOf<String, String?>().apply {
            put("Search ID", searchId)
            put("Search Start Date", getDateString(searchCriteria.startTime ?: timeHelper.currentLocalDateTime))
            put("Search Start Time", getTimeString(searchCriteria.startTime ?: timeHelper.currentLocalDateTime))
            put("Search End Date", searchCriteria.endTime?.let { getDateString(it) })
            put("Search End Time", searchCriteria.endTime?.let { getTimeString(it) })
            put("Trip Type", searchCriteria.serviceType.trackableName)
        })
    }

    /**
     * Null fields render as "null" in the key. Because the selected affiliate number is part of
     * the key, results are not shared across affiliates.
     */
    fun cacheKey(searchCriteria: SearchCriteria): String =
        with(searchCriteria) {
            "${searchLocation.position.latitude},${searchLocation.position.longitude},$startTime,$endTime," +
                "$accountId,$modelId,$vehicleId,$showUnavailableCars,${serviceType.features},$flexFilter," +
                "$isFlexible,$searchFeatures,$transmissionType,$isElectric,$fuelLevelMin,$fuelLevelMax," +
                "$bookingId,$searchPurpose,${searchPosition.latitude},${searchPosition.longitude}," +
                "${accountRepository.selectedAffiliateNumber}"
        }

    /**
     * Empties the search cache, so the next requestSearch for any criteria goes to the server.
     */
    fun clearCache() {
        repositoryCache.clear()
    }

    suspend fun requestSearch(searchCriteria: SearchCriteria): SearchResult {
        val cacheKey = cacheKey(searchCriteria)
        // A fresh ID is created on every call, including cache hits, and is also sent with the
        // remote request, so tracking and the server call share it.
        val searchId = searchTrackingHelper.getNewSearchId()
        trackSearch(searchCriteria, searchId)
        searchTrackingHelper.incrementSearchesBeforeReserveCount()
        // On a cache hit, the cached list is returned together with the current criteria object,
        // not the one that produced the list.
        return repositoryCache.getValue(cacheKey)?.let { getSuccess(it, searchCriteria) }
            ?: getRemoteSearch(searchCriteria, searchId, cacheKey)
    }

    private suspend fun getRemoteSearch(searchCriteria: SearchCriteria, searchId: String, cacheKey: String): SearchResult {
        // Null response data gives an empty success that is not cached, while a converted list is
        // cached even when it is empty. Failures go through toSearchResultFailure, and network
        // errors map to NetworkFailure.
        return when (val result = restAdapterHelper.bridgeRestService
            .searchForReservable(
                searchId,
                searchCriteria.searchPurpose,
                searchCriteria.searchPosition.latitude,
                searchCriteria.searchPosition.longitude,
                searchCriteria.startTime,
                searchCriteria.endTime,
                searchCriteria.accountId,
                searchCriteria.modelId,
                searchCriteria.vehicleId,
                searchCriteria.showUnavailableCars,
                searchCriteria.serviceType.features,
                searchCriteria.searchLocation.analyticsAddress,
                searchCriteria.transmissionType,
                searchCriteria.isElectric,
                searchCriteria.fuelLevelMin,
                searchCriteria.fuelLevelMax,
                AVAILABILITY_PADDING_BEFORE,
                AVAILABILITY_PADDING_AFTER,
                accountRepository.selectedAffiliateNumber,
                searchCriteria.bookingId,
                searchCriteria.searchFeatures ?: ""
            )) {
            is CallResult.Success -> getSuccess(
                result.data?.convertToLocations(searchCriteria, timeHelper, resourceHelper, loggingHelper)
                    ?.also { repositoryCache.cacheValue(cacheKey, it) }
                    ?: emptyList()
                , searchCriteria)
            is CallResult.Failure -> result.toSearchResultFailure(resourceHelper)
            is CallResult.NetworkError -> SearchResult.NetworkFailure
        }
    }
}
