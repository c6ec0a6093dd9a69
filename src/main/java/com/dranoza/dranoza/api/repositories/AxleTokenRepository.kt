/*
 * Exchanges an auth code with the bridge service and fetches an ignition token. Each method
 * translates a CallResult into the app's Result: Success, Failure with a message, or
 * NetworkFailure. A fetched ignition token is kept in a RepositoryCache whose time to live is
 * AXLE_IGNITION_CACHE_VALUE_TIME_TO_LIVE. BaseRepository clears that cache when the session is
 * cleared. Exchange results are never cached.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.ApiResult
import com.dranoza.dranoza.api.bridge.request.ApiAxleExchangeTokenRequest
import com.dranoza.dranoza.api.bridge.response.ApiIgnitionTokenResponse
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.AxleIgnitionTokenData
import com.dranoza.dranoza.shared.SessionManager
import javax.inject.Inject

class AxleTokenRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper,
    timeHelper: TimeHelper,
    private val sessionManager: SessionManager
) : BaseRepository<AxleIgnitionTokenData>(sessionManager) {

    /**
     * Ignition tokens expire from this cache after the configured time to live, and the next
     * request then goes to the network.
     */
    override val repositoryCache = RepositoryCache<AxleIgnitionTokenData>(
        timeHelper,
        AXLE_IGNITION_CACHE_VALUE_TIME_TO_LIVE
    )

    suspend fun exchangeAxleToken(authCode: String): Result<Nothing> {
        val result = restAdapterHelper.bridgeRestService
            .axleExchangeToken(ApiAxleExchangeTokenRequest(authCode))

        return when (result) {
            is CallResult.Success -> {
                val data = result.data
                if (data != null) {
                    if (data.isSuccessful) {
                        Result.Success()
                    } else {
                        // A server error message is preferred, and the generic message is used
                        // when it is null.
                        Result.Failure(data.error ?: resourceHelper.getGenericFailureMessage())
                    }
                } else {
                    Result.Failure(resourceHelper.getGenericFailureMessage())
                }
            }
            is CallResult.Failure -> {
                // A null reason falls back to the generic failure message.
                Result.Failure(result.reason ?: resourceHelper.getGenericFailureMessage())
            }
            is CallResult.NetworkError -> {
                Result.NetworkFailure
            }
        }
    }

    suspend fun getIgnitionToken(): Result<AxleIgnitionTokenData> {
        // A cached, unexpired token returns immediately and skips the network call.
        repositoryCache.getValue()?.let {
            return Result.Success(it)
        }

        val result = restAdapterHelper.bridgeRestService.axleIgnitionToken()
        return when (result) {
            is CallResult.Success -> {
                val data = result.data
                if (data != null) {
                    // A null success flag counts as failure, the same as false.
                    if (data.success == true) {
                        val dataModel = data.ignitionData?.toModel()
                        // When ignitionData is null, nothing is cached, so the next call goes to
                        // the network again.
                        dataModel?.let { repositoryCache.cacheValue(it) }
                        Result.Success(dataModel)
                    } else {
                        Result.Failure(resourceHelper.getGenericFailureMessage())
                    }
                } else {
                    Result.Failure(resourceHelper.getGenericFailureMessage())
                }
            }
            is CallResult.Failure -> {
                Result.Failure(result.reason ?: resourceHelper.getGenericFailureMessage())
            }
            is CallResult.NetworkError -> {
                Result.NetworkFailure
            }
        }
    }
}
