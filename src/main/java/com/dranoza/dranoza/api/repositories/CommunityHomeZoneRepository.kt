/*
 * Looks up the community home zone for a map position from the bridge REST service and converts
 * each response to a HomeZone. Lookups go through a RepositoryCache that is given the fetch for
 * each coordinate key.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.HomeZone

import java.time.Duration

import javax.inject.Inject
import javax.inject.Singleton

import rx.Observable

/**
 * Passed to the cache as its time to live.
 */
val COMMUNITY_HOME_ZONE_CACHE_VALUE_TIME_TO_LIVE: Duration = Duration.ofMinutes(2L)

@Singleton
class CommunityHomeZoneRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper,
    timeHelper: TimeHelper
) {

    // One cache per repository instance, shared by all callers because the repository is a
    // singleton.
    private val repositoryCache = RepositoryCache<HomeZone>(
        timeHelper = timeHelper,
        timeToLive = COMMUNITY_HOME_ZONE_CACHE_VALUE_TIME_TO_LIVE
    )

    // Any exception thrown by toModel inside map reaches the stream as an error, which
    // getCommunityHomeZone then turns into a failure.
    private fun fetchCommunityHomeZone(position: GeoPosition) =
        restAdapterHelper.bridgeRestService
            .getCommunityHomezone(
                lat = position.latitude,
                lng = position.longitude
            ).map { it.toModel() }

    private fun getSuccess(model: HomeZone): Result<HomeZone> =
        Result.Success(model)

    private fun getFailure(): Result<HomeZone> = Result.Failure(
        resourceHelper.genericFailureMessage
    )

    // The key joins the two coordinates as strings with a comma, so 51.5 and -0.12 give "51.5,-0.12". Any error
    // from the cache or the fetch becomes the generic failure, so subscribers never receive
    // onError.
    fun getCommunityHomeZone(position: GeoPosition): Observable<Result<HomeZone>> =
        repositoryCache.getValue(key = (position.latitude.toString() + "," + position.longitude.toString())) {
            // This is the fetch handed to the cache for the key built from this same position.
            fetchCommunityHomeZone(position)
        }
            .map { getSuccess(it) }
            .onErrorReturn { getFailure() }
}
