/*
 * Fetches the estimate for cancelling a reservation from the bridge REST service and keeps the
 * last successful one in a short-lived cache. Each call first checks the cache together with the
 * reservation and vehicle ids stored beside it. Only on a miss does it make the network request
 * and turn the CallResult into a Result. A success stores the ids and the estimate together, so a
 * later call with different ids skips the cache and makes a fresh request.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.api.rest.getMessage
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Estimate
import com.dranoza.dranoza.shared.SessionManager

import javax.inject.Inject
import java.time.Duration

class EstimateForCancelRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper,
    timeHelper: TimeHelper,
    sessionManager: SessionManager
) : BaseRepository<Estimate>(sessionManager) {

    override val repositoryCache: RepositoryCache<Estimate> = RepositoryCache(
        timeHelper,
        CACHE_VALUE_TIME_TO_LIVE
    )

    /**
     * Ids the cached estimate belongs to. They are set only after a successful fetch and are not
     * reset by this class.
     */
    private var cachedReservationId: String? = null
    private var cachedVehicleId: String? = null

    suspend fun getEstimateForCancel(reservationId: String, vehicleId: String): Result<Estimate> {
        // The cache holds a single estimate, so a live value is returned only for the reservation
        // and vehicle it was fetched for.
        repositoryCache.getValue()?.takeIf {
            reservationId == cachedReservationId && vehicleId == cachedVehicleId
        }?.let {
            return Result.Success(it)
        }
        val bridgeRestService = restAdapterHelper.bridgeRestService
        val result = bridgeRestService.getEstimateForCancel(
            reservationId = reservationId,
            vehicleId = vehicleId
        )
        return when (result) {
            is CallResult.Success -> {
                // A null or empty list counts as failure. When several estimates come back, only
                // the first is used.
                if (!result.data.isNullOrEmpty()) {
                    val estimate = result.data[0].toModel()
                    cachedReservationId = reservationId
                    cachedVehicleId = vehicleId
                    repositoryCache.cacheValue(estimate)
                    return Result.Success(estimate)
                } else {
                    Result.Failure(resourceHelper.getGenericFailureMessage())
                }
            }
            is CallResult.NetworkError -> {
                Result.NetworkFailure
            }
            is CallResult.Failure -> {
                // Falls back to the generic message when the failure carries none.
                Result.Failure(result.getMessage() ?: resourceHelper.getGenericFailureMessage())
            }
        }
    }
}

/**
 * Lifetime handed to this repository's cache for each stored estimate.
 */
private val CACHE_VALUE_TIME_TO_LIVE = Duration.ofSeconds(30)
