/*
 * Registers a device through the bridge service's Observable call and maps each response or error
 * into a Result. requestData converts each response with toModel and passes it to getResult, which
 * decides between success and failure. On an error it passes null to getResult instead.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.ApiDeviceRegisterResponse
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.DeviceRegisterResponse
import com.dranoza.dranoza.ui.account.authentication.AuthenticationDeviceRegisterRequest
import com.dranoza.dranoza.ui.account.authentication.toapi
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable

@Singleton
class DeviceRegistrationRepository @Inject constructor(
        private val restAdapterHelper: RestAdapterHelper,
        val timeHelper: TimeHelper,
        private val resourceHelper: ResourceHelper,
        val loggingHelper: LoggingHelper) {

    private fun getResult(response: DeviceRegisterResponse?): Result<DeviceRegisterResponse> {
        // A null or unsuccessful response fails. Its message prefers the response message, then
        // error, then the generic text; for example, a null message with error set yields the
        // error.
        return if (response != null && response.success) {
            Result.Success(response)
        } else {
            val errorMessage =
                    response?.message ?: response?.error ?: resourceHelper.genericFailureMessage
            Result.Failure(errorMessage)
        }
    }

    fun requestData(request: AuthenticationDeviceRegisterRequest)
        : Observable<Result<DeviceRegisterResponse>> =
        restAdapterHelper.bridgeRestService.getDeviceAuthenticationRegister(request.toapi())
            .map {
                getResult(it.toModel())
            }
            .onErrorReturn { error: Throwable ->
                loggingHelper.logException(error)
                // Logs the error and emits a generic failure item in place of the error signal, so
                // subscribers still receive a Result.
                getResult(null)
            }
}
