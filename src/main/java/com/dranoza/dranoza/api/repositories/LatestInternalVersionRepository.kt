/*
 * Fetches the latest internal version data from the internal version service and keeps the
 * converted model in one unkeyed RepositoryCache created with a twelve-hour duration. A cache hit
 * returns the stored model without a network call. Otherwise a successful response with data is
 * converted with toModel, cached and returned. A missing payload or any other call result yields
 * Failure with the call's message or a generic one.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.internalcheck.LatestInternalVersionData
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.api.rest.getMessage
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import java.time.Duration
import javax.inject.Inject

val LATEST_INTERNAL_VERSION_CACHE_VALUE_TIME_TO_LIVE: Duration = Duration.ofHours(12)

class LatestInternalVersionRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper,
    timeHelper: TimeHelper
) {
    private val repositoryCache =
        RepositoryCache<LatestInternalVersionData>(
            timeHelper,
            LATEST_INTERNAL_VERSION_CACHE_VALUE_TIME_TO_LIVE
        )

    suspend fun getLatestInternalVersionData(): Result<LatestInternalVersionData?> {
        val cachedValue = repositoryCache.getValue()

        if (cachedValue != null) {
            return Result.Success(cachedValue)
        }
        return when (
            val result =
                restAdapterHelper.internalVersionService.getLatestInternalVersion()
        ) {
            is CallResult.Success -> {
                result.data?.let {
                    // The converted model, not the raw response, is cached, so later cache hits
                    // skip toModel.
                    val internalVersionData = it.toModel()
                    repositoryCache.cacheValue(internalVersionData)
                    Result.Success(internalVersionData)
                } ?: Result.Failure(resourceHelper.getGenericFailureMessage())
            }
            else -> {
                Result.Failure(
                    result.getMessage() ?: resourceHelper.getGenericFailureMessage()
                )
            }
        }
    }
}
