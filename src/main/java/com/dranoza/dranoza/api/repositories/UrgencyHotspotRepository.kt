/*
 * Fetches the urgency location for a search and wraps it in a result value, extending
 * BaseRepository with the injected SessionManager. Each request passes the search id, session id
 * and urgency messaging from SearchTrackingHelper, plus the latitude and longitude of the search
 * position. The response is mapped to a model UrgencyLocation. Calls go through a RepositoryCache
 * with a five-second time to live, and any error ends as a Failure with the generic message.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.SearchTrackingHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.UrgencyLocation
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.ui.search.SearchCriteria

import javax.inject.Inject
import javax.inject.Singleton

import rx.Observable

@Singleton
class UrgencyHotspotRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper,
    private val searchTrackingHelper: SearchTrackingHelper,
    timeHelper: TimeHelper,
    sessionManager: SessionManager
) : BaseRepository<UrgencyLocation>(sessionManager) {

    /**
     * Overrides the base class's cache and is read without a key, unlike the waiver cache, which
     * is given an account id.
     */
    override val repositoryCache: RepositoryCache<UrgencyLocation> = RepositoryCache(timeHelper, URGENCY_CACHE_VALUE_TIME_TO_LIVE)

    fun getUrgencyLocation(searchCriteria: SearchCriteria): Observable<UrgencyLocationResult> {
        return repositoryCache
                .getValue {
                    restAdapterHelper.bridgeRestService.getUrgencyLocation(
                            searchTrackingHelper.searchId,
                            searchTrackingHelper.sessionId,
                            searchTrackingHelper.urgencyMessaging,
                            searchCriteria.searchPosition.latitude,
                            searchCriteria.searchPosition.longitude)
                            .map { it.toModel() }
                }
                .map { getSuccess(it) }
                .onErrorReturn { getFailure() }
    }

    private fun getSuccess(urgencyLocation: UrgencyLocation): UrgencyLocationResult = UrgencyLocationResult.Success(urgencyLocation)

    private fun getFailure(): UrgencyLocationResult = UrgencyLocationResult.Failure(resourceHelper.genericFailureMessage)
}
