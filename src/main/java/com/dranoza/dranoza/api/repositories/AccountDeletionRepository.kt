/*
 * Deletes the member through the bridge REST service and maps its CallResult into the app's Result
 * type. When the MOCK_MEMBER_DELETION_API_SUCCESS flag is on, no call is made and success is
 * returned.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import javax.inject.Inject

class AccountDeletionRepository @Inject constructor(
        private val restAdapterHelper: RestAdapterHelper,
        private val resourceHelper: ResourceHelper,
        private val featureSwitch: FeatureSwitch
) {

    suspend fun deleteMember() = if (featureSwitch.isEnabled(FeatureFlag.MOCK_MEMBER_DELETION_API_SUCCESS)) {
        Result.Success()
    } else {
        val callResult = restAdapterHelper.bridgeRestService.deleteMember()
        // A failure with no code gets an empty code, and one with no reason falls back to the
        // generic failure message.
        when (callResult) {
            is CallResult.Failure -> Result.Failure(callResult.code ?: "", callResult.reason ?: resourceHelper.genericFailureMessage)
            is CallResult.NetworkError -> Result.NetworkFailure
            is CallResult.Success -> Result.Success()
        }
    }
}
