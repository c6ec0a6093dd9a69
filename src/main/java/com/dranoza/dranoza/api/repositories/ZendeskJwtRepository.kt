/*
 * Supplies a Zendesk JWT, first trying the single-value cache declared for BaseRepository with a
 * five-minute lifetime. On a cache miss it asks the bridge service, and it caches the token only
 * when a response body is present. A failure or a missing body gives Failure, and a network error
 * gives Deferred, so callers can retry later.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.shared.SessionManager

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ZendeskJwtRepository @Inject constructor(
    timeHelper: TimeHelper,
    private val restAdapterHelper: RestAdapterHelper,
    sessionManager: SessionManager
) : BaseRepository<String>(sessionManager) {
    override val repositoryCache: RepositoryCache<String> = RepositoryCache(
        timeHelper,
        ZENDESK_JWT_CACHE_VALUE_TIME_TO_LIVE
    )

    suspend fun getZendeskJwtToken(): ZendeskJwtResult {
        repositoryCache.getValue()?.let {
            return ZendeskJwtResult.Success(it)
        }

        // The when has no else branch, so it must cover every CallResult case.
        return when (val restResponse = restAdapterHelper.bridgeRestService.getJwtForZendesk()) {
            is CallResult.Success -> {
                restResponse.data?.let { apiResponse ->
                    ZendeskJwtResult.Success(apiResponse.jwt).also { result ->
                        repositoryCache.cacheValue(result.jwt)
                    }
                } ?: ZendeskJwtResult.Failure
            }
            is CallResult.Failure -> ZendeskJwtResult.Failure
            is CallResult.NetworkError -> ZendeskJwtResult.Deferred
        }
    }
}
