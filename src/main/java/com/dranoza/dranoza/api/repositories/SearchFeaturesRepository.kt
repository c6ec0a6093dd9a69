/*
 * Looks up map features for a position, serving a cached copy when there is one and otherwise
 * calling the bridge service. Only successful responses that convert to a model are cached.
 * Entries are keyed by the position rounded to two decimals, so nearby positions share one entry.
 */
package com.dranoza.dranoza.api.repositories

import android.annotation.SuppressLint

import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Features
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.shared.SessionManager

import javax.inject.Inject
import javax.inject.Singleton
import java.time.Duration

@Singleton
class SearchFeaturesRepository @Inject constructor(
    timeHelper: TimeHelper,
    sessionManager: SessionManager,
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper
) : BaseRepository<Features>(sessionManager) {

    override val repositoryCache = RepositoryCache<Features>(timeHelper, SERVICE_TYPES_CACHE_VALUE_TIME_TO_LIVE)

    /**
     * Example: (37.7749, -122.4194) gives "37.77 -122.42". Formatting follows the default locale,
     * so the decimal separator can differ between devices.
     */
    @SuppressLint("DefaultLocale")
    private fun cacheKey(position: GeoPosition) =
        "${String.format("%.2f", position.latitude)} ${String.format("%.2f", position.longitude)}"

    suspend fun getFeatures(geoPosition: GeoPosition): Result<Features> =
        repositoryCache.getValue(cacheKey(geoPosition))?.let { Result.Success(it) }
            ?: getRemoteFeatures(geoPosition)

    private suspend fun getRemoteFeatures(geoPosition: GeoPosition): Result<Features> {
        // A null body or a failed conversion gives the generic failure. Any CallResult other than
        // Success or Failure is reported as a network failure.
        return when (val result = restAdapterHelper.bridgeRestService
            .getFeatures(geoPosition.latitude, geoPosition.longitude)) {
            is CallResult.Success -> result.data?.toModel()?.let {
                repositoryCache.cacheValue(cacheKey(geoPosition), it)
                Result.Success(it)
            } ?: Result.Failure(resourceHelper.genericFailureMessage)
            is CallResult.Failure -> Result.Failure(resourceHelper.genericFailureMessage)
            else -> Result.NetworkFailure
        }
    }
}

/**
 * Entries cached by this repository live for 24 hours.
 */
private val SERVICE_TYPES_CACHE_VALUE_TIME_TO_LIVE: Duration = Duration.ofHours(24)
