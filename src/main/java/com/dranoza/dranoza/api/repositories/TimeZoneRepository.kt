/*
 * Resolves a time-zone ID for a coordinate pair. It answers from an in-memory cache keyed by the
 * coordinates, and otherwise calls the bridge REST service and caches the ID that comes back. Only
 * successful calls that carry data are cached; every other outcome is returned as Result.Failure.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.TimeHelper

import java.time.Duration

import javax.inject.Inject
import javax.inject.Singleton

private val TIMEZONE_CACHE_VALUE_TIME_TO_LIVE = Duration.ofHours(24)

@Singleton
class TimeZoneRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    timeHelper: TimeHelper,
) {

    private val repositoryCache: RepositoryCache<String> =
        RepositoryCache(timeHelper, TIMEZONE_CACHE_VALUE_TIME_TO_LIVE)
    // Computed once when the singleton is built, as epoch seconds in text (1700000000123 ms
    // becomes "1700000000"), so every request sends this same value rather than the time of the
    // call.
    private val timestamp = (System.currentTimeMillis() / 1000).toString()

    /**
     * Gets the TimeZone for the given coordinates
     *
     * @param lat   The latitude
     * @param lng   The longitude
     * @return A Result object that returns the TimeZones ID
     */
    suspend fun getTimezone(lat: Float?, lng: Float?): Result<String> {
        val cacheKey = cacheKey(lat, lng)
        return repositoryCache.getValue(cacheKey)?.let { Result.Success(it) }
            ?: fetchTimezone(lat, lng, cacheKey)
    }

    // Null coordinates format as the text "null", so (null, 12.5) gives the key "null,12.5".
    private fun cacheKey(lat: Float?, lng: Float?) = "$lat,$lng"

    private suspend fun fetchTimezone(
        lat: Float?,
        lng: Float?,
        cacheKey: String
    ): Result<String> {
        val result =
            restAdapterHelper.bridgeRestService.getTimeZone(lat, lng, timestamp)
        // A non-success call and a success with null data both fall through to Failure without
        // caching, so the next lookup calls the service again.
        if (result is CallResult.Success && result.data != null) {
            val timezoneId = result.data.timeZoneId
            repositoryCache.cacheValue(cacheKey, timezoneId)
            return Result.Success(timezoneId)
        }

        return Result.Failure()
    }
}
