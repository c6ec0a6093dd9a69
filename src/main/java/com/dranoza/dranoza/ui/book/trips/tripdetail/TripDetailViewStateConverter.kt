/*
 * Chooses a view-state converter by the trip's service type. Round trips and floating trips each
 * go to their own converter with the arguments that converter takes, and any other type yields
 * null. Round trips receive the cancellation action, the timeliness flag and the axle flag;
 * floating trips receive the geocoded pick-up and drop-off names instead.
 * TripDetailViewModel.updateView treats a null result as a reason to show an error and close the
 * screen.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.VehicleFeature
import javax.inject.Inject

class TripDetailViewStateConverter @Inject constructor(
    private val floatingViewStateConverter: FloatingViewStateConverter,
    private val roundTripViewStateConverter: RoundTripViewStateConverter,
) {

    /**
     * notModifiable carries the view model's isFromRewardDetails; isAxleEnabled is false for
     * callers that omit it.
     */
    fun convert(
        trip: Trip,
        pickUpLocation: String?,
        dropOffLocation: String?,
        cancellationPolicyAction: Runnable?,
        showLoading: Boolean,
        isTimelinessEnabled: Boolean,
        features: List<VehicleFeature>,
        tripBookedAccountName: String?,
        notModifiable: Boolean,
        isAxleEnabled: Boolean = false,
    ): TripDetailViewState? {
        return when (trip.serviceType) {
            ServiceType.ROUND_TRIP -> roundTripViewStateConverter.convert(
                trip = trip,
                cancellationPolicyAction = cancellationPolicyAction,
                showLoading = showLoading,
                features = features,
                isTimelinessEnabled = isTimelinessEnabled,
                tripBookedAccountName = tripBookedAccountName,
                notModifiable = notModifiable,
                isAxleEnabled = isAxleEnabled
            )
            // For floating trips, the geocoded pick-up and drop-off names fill in missing
            // addresses.
            ServiceType.FLOATING -> floatingViewStateConverter.convert(
                trip = trip,
                pickUpLocation = pickUpLocation,
                dropOffLocation = dropOffLocation,
                showLoading = showLoading,
                features = features,
                tripBookedAccountName = tripBookedAccountName,
                notModifiable = notModifiable
            )
            else -> null
        }
    }
}
