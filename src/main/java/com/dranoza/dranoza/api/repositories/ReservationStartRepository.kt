/*
 * Notifies the backend that a reservation's trip has started. It builds a request from the current
 * user's registration token and device id, posts it under the trip's reservation id, and maps the
 * response to a Result. A successful response becomes Success with no data. An unsuccessful
 * response, or any error in the stream, becomes Failure with the generic message, and errors are
 * logged first.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.ApiStartWithoutUnlockResponse
import com.dranoza.dranoza.api.bridge.CellularVehicleActionsRequest
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.model.Trip

import javax.inject.Inject

import rx.Observable

class ReservationStartRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val registrationCredentialsHelper: RegistrationCredentialsHelper,
    private val loggingHelper: LoggingHelper,
    private val resourceHelper: ResourceHelper,
) {
    /**
     * A null registration token is sent as an empty string, so the request is still built and
     * sent.
     */
    private fun makeApiRequestBody(): CellularVehicleActionsRequest =
        CellularVehicleActionsRequest(
            token = registrationCredentialsHelper.readRegistrationTokenForCurrentUser()
                ?: "",
            deviceId = registrationCredentialsHelper.getDeviceId(),
        )

    private fun mapResponse(response: ApiStartWithoutUnlockResponse): Result<Nothing> =
        when {
            response.isSuccessful -> Result.Success()
            else -> Result.Failure(resourceHelper.genericFailureMessage)
        }

    fun sendStartedNotification(trip: Trip): Observable<Result<Nothing>> =
        restAdapterHelper.bridgeRestService.sendStartNotification(
            trip.reservationId,
            makeApiRequestBody(),
        ).map { response -> mapResponse(response) }
            .onErrorReturn { e ->
                loggingHelper.logException(e)
                // Because of onErrorReturn, subscribers never get onError from this call; every
                // error arrives as a Failure value.
                Result.Failure(resourceHelper.genericFailureMessage)
            }
}
