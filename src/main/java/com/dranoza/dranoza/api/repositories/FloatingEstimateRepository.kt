/*
 * Returns floating estimates for trip parameters as an Rx Observable of Result, cached for
 * FLOATING_ESTIMATE_TIME_TO_LIVE in a RepositoryCache. getFloatingEstimate builds a comma-joined
 * key from the params. It then gives the cache a loader that calls the bridge REST service with
 * the current search id and session user id, and wraps the model in Result.Success. Errors in the
 * chain come out as a Result.Failure with the generic failure message instead of an error signal.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.helpers.SearchTrackingHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.model.FloatingEstimate
import com.dranoza.dranoza.model.FloatingEstimateParams
import com.dranoza.dranoza.shared.SessionManager
import rx.Observable
import java.time.Duration
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FloatingEstimateRepository @Inject constructor(
    timeHelper: TimeHelper,
    private val sessionManager: SessionManager,
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper,
    val searchTrackingHelper: SearchTrackingHelper,
    val rxSchedulerFactory: RxSchedulerFactory
) {

    private val repositoryCache =
        RepositoryCache<FloatingEstimate>(timeHelper, FLOATING_ESTIMATE_TIME_TO_LIVE)

    /**
     * Joins vehicle, account, community, both coordinate pairs and extension with commas in that
     * fixed order, so two requests share a cached estimate when all eight values match as strings.
     */
    private fun cacheKey(params: FloatingEstimateParams): String {
        with(params) {
            return listOf(
                vehicleId,
                accountId,
                communityId,
                startLat,
                startLng,
                endLat,
                endLng,
                extension
            )
                .joinToString(",")
        }
    }

    /**
     * Times are sent as ISO offset date-time strings, so startTime and endTime must carry a zone
     * offset or formatting throws; the response is turned into the model inside the Observable.
     */
    private fun fetchFloatingEstimate(
        params: FloatingEstimateParams
    ) =
        restAdapterHelper.bridgeRestService.getFloatingEstimate(
            searchID = searchTrackingHelper.searchId,
            vehicleId = params.vehicleId,
            accountId = params.accountId,
            communityId = params.communityId,
            startLat = params.startLat,
            startLng = params.startLng,
            endLat = params.endLat,
            endLng = params.endLng,
            startTime = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(params.startTime),
            endTime = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(params.endTime),
            extension = params.extension,
            userId = sessionManager.userId,
        ).map { it.toModel() }

    private fun getSuccess(model: FloatingEstimate) = Result.Success(model)

    private fun getFailure() = Result.Failure(resourceHelper.getGenericFailureMessage())

    fun getFloatingEstimate(params: FloatingEstimateParams): Observable<Result<FloatingEstimate>> {
        val key = cacheKey(params)

        // The cast widens Success to Result so onErrorReturn can emit a Failure in the same
        // stream.
        return repositoryCache.getValue(key) { fetchFloatingEstimate(params) }
            .map { getSuccess(it) as Result<FloatingEstimate> }
            .onErrorReturn { getFailure() }
    }
}

val FLOATING_ESTIMATE_TIME_TO_LIVE: Duration = Duration.ofSeconds(30)
