/*
 * Pages through charger locations near a search point for the Paging library, one request to the
 * bridge REST service per page. load takes the page key, which starts at 1, and serves a cached
 * page when one exists. Otherwise it requests the page, maps each API model, drops any whose
 * mapping throws, and builds its previous and next keys from the response metadata. The
 * shouldLoadData flag is set by the constructor and toggled by stopLoading and restoreLoading.
 * While the flag is off, load returns an empty page with no keys. The perPage value from each
 * response becomes the size of later requests.
 */
package com.dranoza.dranoza.api.repositories

import android.location.Location
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.events.zapmap.ChargerLocationsRequest
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.ChargerLocation

/**
 * Pages are 1-based, so page 1 never gets a prevKey.
 */
private const val STARTING_PAGE_INDEX = 1

const val PAGE_SIZE = 30

private val TAG = ChargerLocationsPagingSource::class.java.simpleName

class ChargerLocationsPagingSource(
    private val restAdapterHelper: RestAdapterHelper,
    private val chargerLocationsRequest: ChargerLocationsRequest,
    private val loggingHelper: LoggingHelper,
    private val timeHelper: TimeHelper,
    private val resourceHelper: ResourceHelper,
    shouldLoadInitially: Boolean,
) : PagingSource<Int, ChargerLocation>() {

    /**
     * Holds mapped pages for thirty minutes, keyed by getCacheKey.
     */
    private val searchChargeCache = RepositoryCache<List<ChargerLocation>>(
        timeHelper,
        SEARCH_LOCATION_CACHE_VALUE_TIME_TO_LIVE,
    )

    private var shouldLoadData = shouldLoadInitially

    /**
     * Starts at PAGE_SIZE and is replaced by the server's perPage after each successful response.
     */
    private var pageSize = PAGE_SIZE

    /**
     * The refresh key is the page key nearest the anchor. For example, with prevKey 2 the key is
     * 3, and with only nextKey 4 it is also 3. It is null when there is no anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, ChargerLocation>): Int? {
        return state.anchorPosition?.let {
            val anchorPage = state.closestPageToPosition(it)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChargerLocation> {
        // An empty page with null keys ends paging in both directions while loading is stopped.
        if (!shouldLoadData) return LoadResult.Page(emptyList(), null, null)
        val currentPage = params.key ?: STARTING_PAGE_INDEX
        val cacheKey = getCacheKey(currentPage)
        val location = Location("search").apply {
            latitude = chargerLocationsRequest.latitude.toDouble()
            longitude = chargerLocationsRequest.longitude.toDouble()
        }

        // Check from cache
        searchChargeCache.getValue(cacheKey)?.let {
            // Metadata is not cached, so nextKey here depends only on whether the cached list is
            // non-empty. For example, a non-empty cached page 3 gives nextKey 4.
            return LoadResult.Page(
                data = it,
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (it.isNotEmpty()) currentPage + 1 else null,
            )
        }

        return when (val result = restAdapterHelper.bridgeRestService.searchForChargerLocations(
            chargerLocationsRequest.countryCode,
            chargerLocationsRequest.latitude,
            chargerLocationsRequest.longitude,
            chargerLocationsRequest.radius,
            pageSize,
            currentPage,
            chargerLocationsRequest.detail
        )) {
            is CallResult.Success -> {
                val data = result.data
                val apiModels = data?.locations
                if (data != null && apiModels != null) {
                    // Missing metadata counts as a single page, so nextKey becomes null.
                    val totalPages = data.metaData?.lastPage ?: 1
                    pageSize = data.metaData?.perPage ?: PAGE_SIZE
                    val chargerLocations = apiModels
                        .mapNotNull {
                            // A location whose mapping throws is logged and skipped, and the rest
                            // of the page is still returned.
                            try {
                                it.toModel(timeHelper, resourceHelper)
                            } catch (e: Exception) {
                                loggingHelper.logException(e)
                                null
                            }
                        }
                        .also {
                            // Empty results are not cached, so the same page is requested again
                            // next time.
                            if (it.isNotEmpty()) {
                                searchChargeCache.cacheValue(cacheKey, it)
                            }
                        }
                    LoadResult.Page(
                        data = chargerLocations,
                        prevKey = if (currentPage == 1) null else currentPage - 1,
                        nextKey = if (currentPage < totalPages) currentPage + 1 else null
                    )
                } else {
                    LoadResult.Error(Exception("Failure"))
                }
            }
            is CallResult.NetworkError -> {
                LoadResult.Error(Exception("NetworkFailure"))
            }
            is CallResult.Failure -> {
                LoadResult.Error(Exception("Failure"))
            }
        }.let {
            // The flag is checked again because stopLoading can run while the request is
            // suspended, and the fetched page is then replaced by an empty one.
            if (!shouldLoadData) LoadResult.Page(emptyList(), null, null) else it
        }
    }

    /**
     * invalidate() makes the Paging library start a new load now that loading is allowed again.
     */
    fun restoreLoading() {
        shouldLoadData = true
        invalidate()
    }

    fun stopLoading() {
        shouldLoadData = false
    }

    /**
     * Joins latitude, longitude, detail and the page number with no separator.
     */
    private fun getCacheKey(page: Int) = "${chargerLocationsRequest.latitude}${chargerLocationsRequest.longitude}${chargerLocationsRequest.detail}${page}"
}
