/*
 * Authenticates a device by sending an auth code and the registration details to the bridge
 * service, then turns the CallResult into a Result. authenticateDevice builds the request and
 * makes the call. A success goes through toModel and then validateSuccessResponse, a failure goes
 * through mapFailure, and a network error becomes Result.NetworkFailure.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.ApiAuthenticatedDevice
import com.dranoza.dranoza.api.bridge.ApiDeviceAuthenticationRequest
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.events.registration.RegisterDeviceRequest
import com.dranoza.dranoza.events.registration.toApi
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.AuthenticatedDevice
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceAuthenticationRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    val timeHelper: TimeHelper,
    val loggingHelper: LoggingHelper
) {

    /**
     * Only the invalid-code failure keeps the server code, so callers can tell a wrong code apart
     * from other failures, which all become a bare Result.Failure().
     */
    private fun mapFailure(result: CallResult.Failure): Result.Failure =
        if (result.code == INCORRECT_AUTH_CODE) {
            Result.Failure(errorCode = result.code)
        } else {
            Result.Failure()
        }

    private fun validateSuccessResponse(
        authenticateUser: AuthenticatedDevice): Result<AuthenticatedDevice> =
        if (authenticateUser.bleToken.isEmpty()) {
            Result.Failure()
        } else {
            Result.Success(authenticateUser)
        }

    suspend fun authenticateDevice(
        authCode: String,
        registerDeviceRequest: RegisterDeviceRequest
    ): Result<AuthenticatedDevice> {
        val deviceAuthenticationRequest =
            ApiDeviceAuthenticationRequest(authCode, registerDeviceRequest.toApi())
        val authenticateUser =
            restAdapterHelper.bridgeRestService.getDeviceAuthentication(deviceAuthenticationRequest)

        return when (authenticateUser) {
            is CallResult.Success -> authenticateUser.data?.toModel()?.run {
                validateSuccessResponse(this)
            } ?: Result.Failure()
            is CallResult.Failure -> mapFailure(authenticateUser)
            is CallResult.NetworkError -> Result.NetworkFailure
        }
    }
}
