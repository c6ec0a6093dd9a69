/*
 * Fetches the dirty car report ratings, checking a 4-hour cache before calling the bridge service.
 * getDirtyCarRatings returns the cached list when the cache yields one. Otherwise, a successful
 * call with a non-empty ratings list is converted, cached and returned. Every other outcome
 * becomes Result.Failure with the call's message or the generic message.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.ApiDirtyCarRatings
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.api.rest.getMessage
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.WorkManagerHelper
import com.dranoza.dranoza.model.ReportRating
import com.dranoza.dranoza.shared.SessionManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DirtyCarRatingRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper,
    timeHelper: TimeHelper,
    sessionManager: SessionManager,
    val workManagerHelper: WorkManagerHelper
) : BaseRepository<List<ReportRating>>(sessionManager) {

    /**
     * The time to live comes from CAR_IS_CLEAN_RATING_CACHE_VALUE_TIME_TO_LIVE, which is four
     * hours, so ratings expire sooner than the categories' 24 hours.
     */
    override val repositoryCache = RepositoryCache<List<ReportRating>>(
        timeHelper,
        CAR_IS_CLEAN_RATING_CACHE_VALUE_TIME_TO_LIVE
    )

    suspend fun getDirtyCarRatings(): Result<List<ReportRating>> {
        repositoryCache.getValue()?.let {
            return Result.Success(it)
        }

        return when (val result = restAdapterHelper.bridgeRestService.coGetDirtyCarRatings()) {
            is CallResult.Success -> {
                result.data?.let { apiDirtyCarRatings: ApiDirtyCarRatings ->
                    apiDirtyCarRatings.ratings?.takeIf {
                        // An empty ratings list is treated as a failure
                        it.isNotEmpty()
                    }?.let {
                        apiDirtyCarRatings.toModel()
                    }
                }?.let {
                    // Only a converted non-empty result is cached, so after a failure the next
                    // call asks the service again.
                    repositoryCache.cacheValue(it)
                    return Result.Success(it)
                } ?: Result.Failure(resourceHelper.genericFailureMessage)

            }
            is CallResult.Failure,
            is CallResult.NetworkError -> return Result.Failure(
                result.getMessage() ?: resourceHelper.genericFailureMessage
            )
        }
    }
}
