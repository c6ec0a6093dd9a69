/*
 * Looks up parking rules for an optional start and end position through a suspend call, keeping
 * successful results in a RepositoryCache for 24 hours. A cache hit returns at once. On a miss the
 * bridge REST service is called, and only a CallResult.Success with non-null data is converted,
 * cached and returned. Every other outcome yields Result.Failure with the generic message and
 * leaves the cache unchanged.
 */
package com.dranoza.dranoza.api.repositories

import android.annotation.SuppressLint
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.FloatingParkingRules
import com.dranoza.dranoza.model.GeoPosition
import java.time.Duration
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FloatingParkingRulesRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper,
    timeHelper: TimeHelper
) {
    private val repositoryCache =
        RepositoryCache<FloatingParkingRules>(timeHelper, FLOATING_ESTIMATE_PARKING_RULES_CACHE_TIME)

    /**
     * Each coordinate is rounded to five decimals in the default locale and joined by spaces, and
     * a missing position prints as null: start 52.520008,13.404954 with no end gives "52.52001
     * 13.40495 null null".
     */
    @SuppressLint("DefaultLocale")
    private fun cacheKey(startPosition: GeoPosition?, endPosition: GeoPosition?): String = with (startPosition) {
        "${
            String.format("%.5f", this?.latitude)
        } ${
            String.format("%.5f", this?.longitude)
        } ${
            String.format("%.5f", endPosition?.latitude)
        } ${
            String.format("%.5f", endPosition?.longitude)
        }"
    }
    private fun getFailure() = Result.Failure(resourceHelper.getGenericFailureMessage())
    private fun getSuccess(model: FloatingParkingRules) = Result.Success(model)

    /**
     * endPosition has no default, so callers that skip startPosition must pass endPosition by
     * name.
     */
    suspend fun getParkingRules(
        startPosition: GeoPosition? = null, endPosition: GeoPosition?
    ): Result<FloatingParkingRules> {
        repositoryCache.getValue(cacheKey(startPosition, endPosition))?.let {
            return getSuccess(it)
        }

        val result = restAdapterHelper.bridgeRestService.getFloatingParkingRules(
            startPosition?.latitude,
            startPosition?.longitude,
            endPosition?.latitude,
            endPosition?.longitude
        )
        return if (result is CallResult.Success) {
            result.data?.let {
                val parkingRules = it.toModel()
                repositoryCache.cacheValue(cacheKey(startPosition, endPosition), parkingRules)
                Result.Success(parkingRules)
            } ?: run {
                getFailure()
            }
        } else {
            getFailure()
        }
    }
}

val FLOATING_ESTIMATE_PARKING_RULES_CACHE_TIME: Duration = Duration.ofHours(24)
