/*
 * Sends a resume-membership request for an account through the bridge REST service and folds the
 * call result into the app's Result type.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.ApiResumeMembershipRequest
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PausedMembershipRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper
) {
    /**
     * The request body is always a default ApiResumeMembershipRequest, network errors map to
     * NetworkFailure, and server failures map to a Failure that carries no message.
     */
    suspend fun updatePauseMembership(accountId: String): Result<Nothing> =
        when (val result = restAdapterHelper.bridgeRestService.updatePauseMembership(
            accountId,
            ApiResumeMembershipRequest()
        )) {
            is CallResult.Success -> {
                // A successful call whose body is null still counts as a failure.
                if (result.data != null) {
                    Result.Success()
                } else {
                    Result.Failure()
                }
            }
            is CallResult.NetworkError -> Result.NetworkFailure
            is CallResult.Failure -> Result.Failure()
        }
}
