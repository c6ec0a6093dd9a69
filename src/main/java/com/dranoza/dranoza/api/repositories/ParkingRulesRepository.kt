/*
 * Supplies the parking rules detail URL by fetching parking rules from the bridge REST service and
 * keeping the converted model in a repository cache with a fixed time to live.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.ParkingRules
import com.dranoza.dranoza.shared.SessionManager
import java.time.Duration
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable

/**
 * Handed to RepositoryCache together with timeHelper as the value time to live, which is 24 hours.
 */
val PARKING_RULES_CACHE_VALUE_TIME_TO_LIVE: Duration = Duration.ofHours(24)

@Singleton
class ParkingRulesRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    timeHelper: TimeHelper,
    sessionManager: SessionManager,
) : BaseRepository<ParkingRules>(sessionManager) {

    override val repositoryCache: RepositoryCache<ParkingRules> =
        RepositoryCache(timeHelper, PARKING_RULES_CACHE_VALUE_TIME_TO_LIVE)

    fun getParkingRulesUrl(): Observable<String> {
        // The lambda is the fetch handed to the cache, and any model the cache emits is reduced to
        // its detailUrl.
        return repositoryCache.getValue {
            restAdapterHelper.bridgeRestService.getParkingRules().map { it.toModel() }
        }.map { it.detailUrl }
    }
}
