/*
 * Fetches the "can't find car" data for a reservation from the bridge REST service and keeps each
 * successful result in a short-lived cache keyed by reservation ID. getCantFindCar can first empty
 * the whole cache, then returns a cached value if there is one; otherwise it calls the service and
 * turns the CallResult into a Result. Nothing is cached on failure.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.CantFindCarData
import com.dranoza.dranoza.shared.SessionManager
import javax.inject.Inject
import javax.inject.Singleton
import java.time.Duration

@Singleton
class CantFindCarRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper,
    timeHelper: TimeHelper,
    sessionManager: SessionManager,
) : BaseRepository<CantFindCarData>(sessionManager) {

    /**
     * The cache is built with the three-second DELAY_CACHE_DURATION, so a value only saves repeat
     * requests made close together.
     */
    override val repositoryCache = RepositoryCache<CantFindCarData>(
        timeHelper,
        DELAY_CACHE_DURATION
    )
    suspend fun getCantFindCar(
        reservationId: String = "",
        clearCache: Boolean = false,
    ): Result<CantFindCarData> {
        // Clearing drops the entries for every reservation, not just the one being requested.
        if (clearCache) {
            repositoryCache.clear()
        }

        repositoryCache.getValue(reservationId)?.let { return Result.Success(it) }

        // Network errors become NetworkFailure, and a failure with no reason falls back to the
        // generic message.
        return when (val result = restAdapterHelper.bridgeRestService.cantFindCar(reservationId)) {
            is CallResult.Success -> {
                // Null data, or a toModel that returns null, gives the generic failure and caches
                // nothing.
                result.data?.toModel()?.let {
                    repositoryCache.cacheValue(reservationId, it)
                    Result.Success(it)
                } ?: Result.Failure(resourceHelper.getGenericFailureMessage())
            }
            is CallResult.NetworkError -> {
                Result.NetworkFailure
            }
            is CallResult.Failure -> {
                Result.Failure(result.reason ?: resourceHelper.getGenericFailureMessage())
            }
        }
    }
}

/**
 * Three seconds, the duration this file's cache is created with.
 */
private val DELAY_CACHE_DURATION = Duration.ofSeconds(3)
