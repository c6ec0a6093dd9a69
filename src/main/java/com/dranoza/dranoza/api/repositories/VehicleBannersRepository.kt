/*
 * Fetches the banners for a vehicle from the REST bridge and caches non-empty lists for 24 hours,
 * keyed by the selected account together with the vehicle. A cache hit returns at once. Otherwise
 * the network result decides the outcome, and a missing body counts as an empty success rather
 * than an error.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.api.rest.getMessage
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.VehicleBanner
import com.dranoza.dranoza.shared.SessionManager

import java.time.Duration

import javax.inject.Inject
import javax.inject.Singleton

private val VEHICLE_BANNERS_CACHE_EXPIRATION: Duration = Duration.ofHours(24)

@Singleton
class VehicleBannersRepository @Inject constructor(
    timeHelper: TimeHelper,
    sessionManager: SessionManager,
    private val restAdapterHelper: RestAdapterHelper,
    private val accountRepository: AccountRepository,
    private val resourceHelper: ResourceHelper
) : BaseRepository<List<VehicleBanner>>(sessionManager) {

    override val repositoryCache = RepositoryCache<List<VehicleBanner>>(
        timeHelper,
        VEHICLE_BANNERS_CACHE_EXPIRATION
    )

    // Plain concatenation with no separator: account "a1" and vehicle "v9" give the key "a1v9".
    private fun cacheKey(vehicleId: String) = accountRepository.selectedAccountId + vehicleId

    suspend fun getVehicleBanners(vehicleId: String): Result<List<VehicleBanner>> {
        val cachedValue = repositoryCache.getValue(cacheKey(vehicleId))

        if (cachedValue != null) {
            return Result.Success(cachedValue)
        }

        return when (val result = restAdapterHelper.bridgeRestService.getVehicleBanners(vehicleId)) {
            is CallResult.Success -> {
                val banners = result.data
                val models = banners?.toModelsList()
                if (models != null) {
                    // Empty lists are returned but not cached, so the next call for the same key
                    // asks the server again.
                    if (models.isNotEmpty()) {
                        repositoryCache.cacheValue(cacheKey(vehicleId), models)
                    }
                } else {
                    // A missing body counts as success with no banners rather than as a failure,
                    // and nothing is cached.
                    return Result.Success(listOf())
                }

                return Result.Success(models)
            }
            is CallResult.NetworkError -> Result.NetworkFailure
            else -> Result.Failure(result.getMessage() ?: resourceHelper.getGenericFailureMessage())
        }
    }
}
