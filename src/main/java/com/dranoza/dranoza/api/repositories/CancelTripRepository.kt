/*
 * Cancels a trip's reservation through the bridge REST service, reports the outcome, and records
 * analytics for successful cancels. onCancel sends the cancel request and turns the call result
 * into a CancelTripRepositoryResult. It pushes that outcome to CancelTripNotifier whether the
 * cancel succeeded or failed, then returns it. cancelTrip is a separate Rx path: it maps the
 * response to CancelTripResult with an optional AppliedCredit and turns any stream error into
 * Failure.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.notifiers.CancelTripNotifier
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.getMessage
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.drive.cancel.AppliedCredit
import javax.inject.Inject
import rx.Observable

class CancelTripRepository @Inject constructor(
        private val restAdapterHelper: RestAdapterHelper,
        private val resourceHelper: ResourceHelper,
        private val cancelTripNotifier: CancelTripNotifier,
        private val tracker: Tracker
) {

    /**
     * A null readMoreTapped leaves that attribute out of the tracking event; a true or false value
     * is recorded as given.
     */
    suspend fun onCancel(trip: Trip, readMoreTapped: Boolean? = null): CancelTripRepositoryResult {
        // Only CallResult.Success counts as success. For any other result, the failure reason is
        // the result's own message, or, when that is null, a generic API failure message built
        // from a Throwable that carries the generic failure text.
        val cancelTripRepositoryResult =
                when (val result =
                        restAdapterHelper.bridgeRestService.cancelReservation(trip.reservationId, null)) {
                    is CallResult.Success -> {
                        // Tracking runs only on success, and before the notifier is called.
                        trackCancel(trip, readMoreTapped)
                        CancelTripRepositoryResult.Success
                    }
                    else -> CancelTripRepositoryResult.Failure(
                            result.getMessage()
                                    ?: resourceHelper.getGenericApiCallFailureMessage(
                                            Throwable(
                                                    resourceHelper.getGenericFailureMessage()))
                    )
                }

        // Listeners hear about failures too, because the notifier is called on both branches
        // before the caller gets the result.
        cancelTripNotifier.notify(
            when (cancelTripRepositoryResult) {
                CancelTripRepositoryResult.Success -> Result.Success(null)
                is CancelTripRepositoryResult.Failure -> Result.Failure(cancelTripRepositoryResult.reason)
            }
        )
        return cancelTripRepositoryResult
    }

    /**
     * Cancels a reservation held up by a late car, with the credit the backend gives for it.
     */
    fun cancelTrip(reservationId: String): Observable<CancelTripResult> =
            restAdapterHelper.bridgeRestService.cancelTrip(reservationId)
                    .map<CancelTripResult> { api ->
                        CancelTripResult.Success(api.appliedCredit?.let { AppliedCredit(it.amount, it.currencyIso, it.expirationDate) })
                    }
                    .onErrorReturn { CancelTripResult.Failure(resourceHelper.getGenericApiCallFailureMessage(it)) }

    private fun trackCancel(trip: Trip, readMoreTapped: Boolean?) {
        val attributes = mutableListOf<EventAttribute>().apply {
            add(EventAttribute("Reservation ID", trip.reservationId))
            add(EventAttribute("Vehicle Make", trip.vehicle().make))
            add(EventAttribute("Vehicle Model", trip.vehicle().model))
            add(EventAttribute("Trip Type",
                    trip.vehicle().serviceType.trackableName))
            // A tracked cancel has four attributes, or five when readMoreTapped is non-null.
            readMoreTapped?.let { add(EventAttribute("Read More Tapped", it)) }
        }

        // The event goes out under RESERVATION_CANCEL with the attributes in the order they were
        // added.
        tracker.track(Tracker.TrackableAction.RESERVATION_CANCEL, attributes)
    }
}
