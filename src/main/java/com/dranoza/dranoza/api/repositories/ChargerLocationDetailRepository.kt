package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.ChargerLocation
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository to request the latest charger location from the Dranoza webservice.
 */
@Singleton
class ChargerLocationDetailRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val timeHelper: TimeHelper,
    private val resourceHelper: ResourceHelper,
    private val loggingHelper: LoggingHelper
) {

    /**
     * The whole Success wrapper is cached so a hit returns as-is; failures are never stored, so
     * they retry next call.
     */
    private val locationDetailsCache = RepositoryCache<Result.Success<ChargerLocation>>(
        timeHelper,
        CHARGER_LOCATION_DETAILS_CACHE_VALUE_TIME_TO_LIVE,
    )

    /**
     * Requests the charger location. A still valid value in the internal repository cache is
     * returned directly; otherwise the location is requested from the webservice.
     *
     * @param locationId The location ID to request.
     * @param countryCode The country code used to filter the results.
     *
     * @return Result<ChargerLocation>
     */
    suspend fun requestChargerLocationDetails(locationId: String, countryCode: String = "gb"): Result<ChargerLocation> {
        // Check from cache
        locationDetailsCache.getValue(locationId)?.let { return it }

        // The cache key is only locationId, so within the TTL a hit is returned whatever
        // countryCode is passed.
        return getChargerLocationDetailsFromApi(locationId, countryCode)
    }

    private suspend fun getChargerLocationDetailsFromApi(locationId: String, countryCode: String): Result<ChargerLocation> =
        when (val result = restAdapterHelper.bridgeRestService.getChargerLocationDetails(countryCode, locationId)) {
            is CallResult.Success -> {
                // A success with no body becomes a generic failure.
                result.data?.let { apiModel ->
                    try {
                        // Cached only after mapping succeeds.
                        Result.Success(apiModel.toModel(timeHelper, resourceHelper)).also { success ->
                            locationDetailsCache.cacheValue(locationId, success)
                        }
                    } catch (e: Exception) {
                        // A mapping error is logged and reported with its message, or the generic
                        // one if null; nothing is cached.
                        loggingHelper.logException(e)
                        Result.Failure(e.message ?: resourceHelper.getGenericFailureMessage())
                    }
                } ?: Result.Failure(resourceHelper.getGenericFailureMessage())
            }
            is CallResult.NetworkError -> Result.NetworkFailure
            is CallResult.Failure -> Result.Failure(result.reason ?: resourceHelper.getGenericFailureMessage())
        }
}
