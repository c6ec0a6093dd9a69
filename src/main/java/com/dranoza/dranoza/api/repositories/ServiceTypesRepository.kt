/*
 * Loads service types for a map position as an RxJava Observable and caches the lists for 24 hours
 * under a key rounded to two decimals. Errors are turned into Result.Failure messages instead of
 * reaching subscribers.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.api.rest.getMessage
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.serviceTypesFromFeatures

import java.io.IOException
import java.time.Duration

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.runBlocking

import rx.Observable

/** The cache time to live duration for service types. */
private val SERVICE_TYPES_CACHE_VALUE_TIME_TO_LIVE: Duration = Duration.ofHours(24)

@Singleton
class ServiceTypesRepository @Inject constructor(
    timeHelper: TimeHelper,
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper
) {
    private val repositoryCache = RepositoryCache<List<ServiceType>>(
            timeHelper = timeHelper,
            timeToLive = SERVICE_TYPES_CACHE_VALUE_TIME_TO_LIVE
    )

    // The lambda gives the cache an Observable that runs the suspend features call inside
    // runBlocking, which blocks whichever thread subscribes. Failures are thrown as exceptions so
    // that onErrorReturn can map them. A success with null features passes an empty list to
    // serviceTypesFromFeatures.
    fun getServiceTypes(geoPosition: GeoPosition): Observable<Result<List<ServiceType>>> =
        repositoryCache.getValue(cacheKey(geoPosition)) {
            Observable.fromCallable {
                when (val result = runBlocking {
                    restAdapterHelper.bridgeRestService.getFeatures(geoPosition.latitude, geoPosition.longitude)
                }) {
                    is CallResult.Success -> serviceTypesFromFeatures(result.data?.features.orEmpty())
                    is CallResult.Failure -> throw RuntimeException(result.getMessage())
                    is CallResult.NetworkError -> throw IOException(result.reason)
                }
            }
        }.map(::getSuccess).onErrorReturn(::getFailure)

    private fun getSuccess(model: List<ServiceType>): Result<List<ServiceType>> =
        Result.Success(model)

    // An IOException, which is raised for network errors, maps to the connection failure string.
    // Any other error, including API failures, maps to the generic message.
    private fun getFailure(error: Throwable): Result<List<ServiceType>> =
        Result.Failure(if (error is IOException) {
            resourceHelper.getString(R.string.connect_failure_message)
        } else {
            resourceHelper.genericFailureMessage
        })

    // Rounding makes nearby positions share an entry: 51.5074, -0.1278 gives "51.51 -0.13".
    private fun cacheKey(position: GeoPosition) =
        "%.2f".format(position.latitude) + " " +
                "%.2f".format(position.longitude)
}
