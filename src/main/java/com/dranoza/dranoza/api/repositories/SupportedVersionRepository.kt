/*
 * Fetches the app versions the backend supports and returns them as a model wrapped in a Result. A
 * successful call with no body, or a body whose toModel() gives null, becomes a Failure with the
 * generic message. Both API and network failures use the call's message, or the generic one when
 * it is absent.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.message
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.model.SupportedVersion
import javax.inject.Inject

class SupportedVersionRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper
) {

    suspend fun getSupportedVersion(): Result<SupportedVersion> {
        val request = restAdapterHelper.bridgeRestService.coGetSupportedVersion()
        return when (request) {
            is CallResult.Success -> request.data?.toModel()?.run(Result<SupportedVersion>::Success)
                ?: Result.Failure(resourceHelper.genericFailureMessage)
            is CallResult.Failure, is CallResult.NetworkError -> Result.Failure(
                request.message ?: resourceHelper.genericFailureMessage
            )
        }
    }
}
