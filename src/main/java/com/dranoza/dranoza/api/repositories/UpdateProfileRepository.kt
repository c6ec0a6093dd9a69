/*
 * Sends profile changes through the bridge REST service and turns each CallResult into a result
 * the UI can use. The changes are license, password, user name, member details and the auth-code
 * confirmation and verification of member updates. Each method is a suspend call with no shared
 * mutable state, and the injected resourceHelper supplies fallback and connection-failure text.
 * Simple updates go through mapResponse, which drops the response body, while member updates go
 * through mapResponseWithResult, which converts the returned ApiResult with toModel. Password
 * updates use UpdatePasswordResult instead and keep the raw code and message next to the display
 * reason.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.bridge.ApiAuthCode
import com.dranoza.dranoza.api.bridge.ApiMemberUpdateRequest
import com.dranoza.dranoza.api.bridge.ApiResult
import com.dranoza.dranoza.api.bridge.ApiUpdatePasswordRequest
import com.dranoza.dranoza.api.bridge.ApiUserNameUpdateBody
import com.dranoza.dranoza.api.bridge.request.ApiLicenseUpdate
import com.dranoza.dranoza.api.bridge.toModel
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.getCode
import com.dranoza.dranoza.api.rest.getMessage
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.ResourceHelper

import javax.inject.Inject

class UpdateProfileRepository @Inject constructor(private val restAdapterHelper: RestAdapterHelper, private val resourceHelper: ResourceHelper) {

    suspend fun updateDriverLicense(updateRequest: ApiLicenseUpdate): UpdateProfileResult {
        return mapResponse(restAdapterHelper.bridgeRestService.updateLicense(updateRequest))
    }

    suspend fun updatePassword(password: String): UpdatePasswordResult {
        val request = ApiUpdatePasswordRequest(password)
        val response = restAdapterHelper.bridgeRestService.updatePassword(request)
        // Unlike mapResponse, this treats network errors and server failures the same way. The
        // reason falls back to the generic message for display, while rawMessage falls back to
        // empty text so callers can tell that no server message came back.
        return when (response) {
            is CallResult.Failure, is CallResult.NetworkError -> UpdatePasswordResult.Failure(
                response.getMessage() ?: resourceHelper.genericFailureMessage,
                response.getCode(),
                response.getMessage() ?: ""
            )
            is CallResult.Success -> UpdatePasswordResult.Success
        }
    }

    suspend fun updateUserName(firstName: String, lastName: String): UpdateProfileResult {
        return mapResponse(restAdapterHelper.bridgeRestService.updateUserName(ApiUserNameUpdateBody(firstName, lastName)))
    }

    suspend fun updateMember(emailUpdateRequest: ApiMemberUpdateRequest): UpdateProfileResult {
        return mapResponseWithResult(restAdapterHelper.bridgeRestService.updateMember(emailUpdateRequest))
    }

    /**
     * The return type is inferred as UpdateProfileResult, because both this call and the next pass
     * through mapResponseWithResult.
     */
    suspend fun confirmMemberUpdate(apiAuthCode: ApiAuthCode) = mapResponseWithResult(restAdapterHelper.bridgeRestService.confirmMemberUpdate(apiAuthCode))

    suspend fun verifyMemberUpdate(apiAuthCode: ApiAuthCode) = mapResponseWithResult(restAdapterHelper.bridgeRestService.verifyMemberUpdate(apiAuthCode))

    /**
     * Used where the caller needs only the outcome, so a successful body is ignored and Success
     * carries a null result.
     */
    private fun mapResponse(result: CallResult<ApiResult>): UpdateProfileResult {
        return when (result) {
            is CallResult.Failure -> {
                // A missing HTTP status becomes 0, so callers must not read 0 as a real status
                // code.
                UpdateProfileResult.Failure(result.statusCode ?: 0, result.getMessage() ?: resourceHelper.genericFailureMessage)
            }
            is CallResult.NetworkError -> {
                // Network errors always get the localized connection-failure text and never a
                // server message.
                UpdateProfileResult.NetworkError(resourceHelper.getString(R.string.connect_failure_message))
            }
            is CallResult.Success -> UpdateProfileResult.Success()
        }
    }

    private fun mapResponseWithResult(result: CallResult<ApiResult>): UpdateProfileResult {
        return when (result) {
            is CallResult.Failure -> {
                UpdateProfileResult.Failure(result.statusCode ?: 0, result.getMessage() ?: resourceHelper.genericFailureMessage)
            }
            is CallResult.NetworkError -> {
                UpdateProfileResult.NetworkError(resourceHelper.getString(R.string.connect_failure_message))
            }
            is CallResult.Success -> {
                val data = result.data
                // A success whose data is null is turned into Failure with code 0, so the user
                // sees the generic failure message instead of an empty success.
                if (data != null) {
                    UpdateProfileResult.Success(data.toModel())
                } else {
                    UpdateProfileResult.Failure(0, resourceHelper.genericFailureMessage)
                }
            }
        }
    }

}
