/*
 * Fetches a driver's delay status over REST and posts delay status updates, turning each
 * CallResult into the app's Result type. Reads first consult a RepositoryCache keyed by
 * reservation id, and only on a miss call the bridge service. A caller can force a fresh request
 * by asking for the cache to be cleared first.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.ApiDriverDelayStatusRequest
import com.dranoza.dranoza.api.bridge.ApiResult
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.DriverDelayResponse
import com.dranoza.dranoza.shared.SessionManager

import java.time.Duration

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Lifetime handed to the RepositoryCache below.
 */
private val DELAY_CACHE_DURATION = Duration.ofSeconds(3)

@Singleton
class DriverDelayStatusRepository
@Inject
constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper,
    private val timeHelper: TimeHelper,
    private val sessionManager: SessionManager
) : BaseRepository<DriverDelayResponse>(sessionManager) {

    override val repositoryCache =
        RepositoryCache<DriverDelayResponse>(timeHelper, DELAY_CACHE_DURATION)

    suspend fun getDriverDelayStatus(
        clearCache: Boolean = false,
        reservationId: String? = ""
    ): Result<DriverDelayResponse> {
        // Clearing runs before the lookup, so a forced refresh cannot be answered from the cache.
        if (clearCache) repositoryCache.clear()
        // The reservation id is the cache key; a null id is looked up as the empty key.
        val cached = repositoryCache.getValue(reservationId.orEmpty())
        if (cached != null) return Result.Success(cached)

        return when (
            val result = restAdapterHelper.bridgeRestService.getDriverDelayStatus(reservationId)
        ) {
            is CallResult.Success -> {
                // A success with no body counts as a failure with the generic message; a body is
                // mapped to the domain model through toModel().
                result.data?.let { Result.Success(it.toModel()) }
                    ?: Result.Failure(resourceHelper.getGenericFailureMessage())
            }
            is CallResult.Failure -> Result.Failure(result.reason ?: resourceHelper.getGenericFailureMessage())
            is CallResult.NetworkError -> Result.NetworkFailure
        }
    }

    suspend fun postDriverDelayStatus(
        request: ApiDriverDelayStatusRequest
    ): Result<ApiResult> {
        // Unlike the read path, a failed post drops the server's reason and returns a bare
        // Result.Failure().
        return when (val result = restAdapterHelper.bridgeRestService.postDriverDelayStatus(request)) {
            is CallResult.Success -> Result.Success(result.data)
            is CallResult.Failure -> Result.Failure()
            is CallResult.NetworkError -> Result.NetworkFailure
        }
    }
}
