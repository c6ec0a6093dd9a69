/*
 * Extends a floating reservation hold through the bridge REST service and turns the call outcome
 * into a ReservationResult. A successful call with a convertible payload stores the trip through
 * savedReservationHelper before returning it. A missing payload or a failed conversion gives a
 * generic failure. Server failures carry the call's own message when it has one, and network
 * errors carry a connect-failure string.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.bridge.ApiExtendFloatingHoldRequest
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.getMessage
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReservationRepository @Inject constructor(
    private val restAdapterHelper: RestAdapterHelper,
    private val resourceHelper: ResourceHelper,
    private val loggingHelper: LoggingHelper,
    private val savedReservationHelper: SavedReservationHelper,
) {
    suspend fun extendFloatingReservationHold(
        reservationId: String,
        holdId: String,
        tripId: String,
        regionId: String,
        source: String
    ): ReservationResult {
        return when (val result =
            restAdapterHelper.bridgeRestService.extendFloatingReservationHold(
                ApiExtendFloatingHoldRequest(
                    reservationId,
                    holdId,
                    tripId,
                    regionId,
                    source
                )
            )) {
            is CallResult.Success -> {
                if (result.data != null) {
                    // toModel may return null; that case is handled the same way as an absent
                    // payload.
                    val trip = result.data.toModel(loggingHelper)

                    if (trip != null) {
                        // The saved copy is updated before Success is returned, so later reads of
                        // saved reservations see the extended hold.
                        savedReservationHelper.update(trip)
                        ReservationResult.Success(trip)
                    } else {
                        ReservationResult.Failure(resourceHelper.genericFailureMessage)
                    }
                } else {
                    ReservationResult.Failure(resourceHelper.genericFailureMessage)
                }
            }
            is CallResult.Failure -> {
                // Uses the server-supplied message when getMessage returns one and falls back to
                // generic text on null.
                val reason = result.getMessage() ?: resourceHelper.genericFailureMessage
                ReservationResult.Failure(reason)
            }
            is CallResult.NetworkError -> {
                val reason = resourceHelper.getString(R.string.connect_failure_message)
                ReservationResult.NetworkError(reason)
            }
        }
    }
}
