/*
 * Fetches a handoff token from the bridge REST service and turns the call outcome into a Result,
 * so callers see either the token string or a Failure.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HandoffTokenRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper
) {
    suspend fun getHandoffToken(): Result<String> {
        val serviceResult = restAdapterHelper.bridgeRestService.getHandoffToken()
        return if (serviceResult is CallResult.Success) {
            // A successful call whose data is null still yields Failure; only a non-null body
            // produces Success with its handoffToken.
            serviceResult.data?.let { Result.Success(it.handoffToken) } ?: Result.Failure()
        } else {
            Result.Failure()
        }
    }
}
