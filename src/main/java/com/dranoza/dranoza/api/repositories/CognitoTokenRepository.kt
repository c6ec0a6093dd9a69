/*
 * Fetches Cognito credentials from the bridge REST service through a RepositoryCache built with a
 * one-hour time to live. The outcome is wrapped as a CognitoTokenResult. Callers always receive
 * either Success or Failure, never an error signal.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.CognitoCredentials
import com.dranoza.dranoza.shared.SessionManager
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable

@Singleton
class CognitoTokenRepository @Inject constructor(
        private val restAdapterHelper: RestAdapterHelper,
        private val resourceHelper: ResourceHelper,
        timeHelper: TimeHelper,
        sessionManager: SessionManager
) : BaseRepository<CognitoCredentials>(sessionManager) {

    override val repositoryCache: RepositoryCache<CognitoCredentials> =
            RepositoryCache(
                    timeHelper,
                    COGNITO_TOKEN_CACHE_VALUE_TIME_TO_LIVE
            )

    /**
     * The lambda given to getValue performs the network request, reading the pool id and provider
     * name from string resources and mapping the response with toModel.
     */
    fun getCognitoToken(): Observable<CognitoTokenResult> = repositoryCache
            .getValue {
                restAdapterHelper.bridgeRestService
                        .getCognitoToken(
                                resourceHelper.getString(R.string.cognito_pool_id),
                                resourceHelper.getString(R.string.provider_name)
                        ).map { it.toModel() }
            }.map {
                getSuccess(it)
            }.onErrorReturn {
                getFailure()
            }

    private fun getSuccess(it: CognitoCredentials): CognitoTokenResult = CognitoTokenResult.Success(it)

    private fun getFailure(): CognitoTokenResult = CognitoTokenResult.Failure(resourceHelper.genericFailureMessage)
}
