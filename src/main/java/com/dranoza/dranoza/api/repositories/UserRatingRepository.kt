/*
 * Fetches a UserRating through the REST bridge and keeps it for 24 hours in one unkeyed slot of
 * the cache that BaseRepository requires. Repeated calls within that window return the cached
 * rating without a network call. Only a successful response that maps to a model is cached.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.api.rest.getMessage
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.UserRating
import com.dranoza.dranoza.shared.SessionManager

import java.time.Duration

import javax.inject.Inject
import javax.inject.Singleton

private val USER_RATINGS_CACHE_VALUE_TIME_TO_LIVE: Duration = Duration.ofHours(24)

@Singleton
class UserRatingRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper,
    timeHelper: TimeHelper,
    sessionManager: SessionManager
) : BaseRepository<UserRating>(sessionManager) {

    override val repositoryCache: RepositoryCache<UserRating> =
        RepositoryCache(timeHelper, USER_RATINGS_CACHE_VALUE_TIME_TO_LIVE)

    suspend fun getUserRating(): Result<UserRating> {

        // A null here falls through to the network call.
        val cachedValue = repositoryCache.getValue()

        if (cachedValue != null) {
            return Result.Success(cachedValue)
        }

        // Any non-success result, network errors included, becomes a Failure carrying the call's
        // message or, if that is null, the generic message.
        return when (val result = restAdapterHelper.bridgeRestService.getUserRating()) {
            is CallResult.Success -> {
                // A success with no body, or a body that maps to null, yields the generic failure
                // and leaves the cache untouched.
                val rating = result.data?.toModel()
                if (rating != null) {
                    repositoryCache.cacheValue(rating)
                    Result.Success(rating)
                } else {
                    Result.Failure(resourceHelper.getGenericFailureMessage())
                }
            }
            else -> Result.Failure(result.getMessage() ?: resourceHelper.getGenericFailureMessage())
        }
    }
}
