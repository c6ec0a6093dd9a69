/*
 * Fetches alternative vehicles for a reservation and wraps the outcome in
 * AlternativesVehiclesResult. RepositoryCache, keyed by reservation id, holds the converted model
 * with a 45-second time to live. requestData gives the cache a loader that calls the bridge
 * service and converts the response. Each value becomes a Success. Any error, from the call or
 * from the conversion, is logged and replaced by a Failure carrying the generic message, so
 * callers receive a result item instead of an error.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.AlternativeVehicles
import javax.inject.Inject
import javax.inject.Singleton
import java.time.Duration
import rx.Observable

/**
 * The time to live handed to RepositoryCache for each cached reservation entry.
 */
internal val ALTERNATIVES_CACHE_TIME_TO_LIVE =  Duration.ofSeconds(45)

@Singleton
class AlternativeVehiclesRepository @Inject constructor(
        private val restAdapterHelper: RestAdapterHelper,
        private val timeHelper: TimeHelper,
        private val resourceHelper: ResourceHelper,
        val loggingHelper: LoggingHelper
) {

    private val repositoryCache = RepositoryCache<AlternativeVehicles>(timeHelper, ALTERNATIVES_CACHE_TIME_TO_LIVE)

    fun requestData(reservationId: String): Observable<AlternativesVehiclesResult> {
        return repositoryCache
            .getValue(reservationId) {
                restAdapterHelper.bridgeRestService.getAlternatives(reservationId)
                        .map { it.toModel(timeHelper, resourceHelper, loggingHelper) }
            }
            .map { getSuccess(it) }
            .onErrorReturn { e ->
                loggingHelper.logException(e)
                getFailure()
            }
    }

    private fun getFailure(): AlternativesVehiclesResult {
        val failureMessage = resourceHelper.genericFailureMessage
        return AlternativesVehiclesResult.Failure(failureMessage)
    }

    private fun getSuccess(alternativeVehicles: AlternativeVehicles): AlternativesVehiclesResult {
        return AlternativesVehiclesResult.Success(alternativeVehicles)
    }
}
