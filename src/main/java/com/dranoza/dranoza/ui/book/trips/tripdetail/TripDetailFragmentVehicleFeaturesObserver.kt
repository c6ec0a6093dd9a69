/*
 * Hands a VehicleFeatures value to TripDetailFragment.navigateToVehicleFeatures, adapting that
 * method to a one-argument function.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import com.dranoza.dranoza.ui.book.review.vehiclefeatures.VehicleFeatures

// Adapted for kotlin.jvm.functions.Function1
internal class TripDetailFragmentVehicleFeaturesObserver(private val receiver: TripDetailFragment) : (VehicleFeatures) -> Unit {
    override fun invoke(viewEvent: VehicleFeatures) {
        receiver.navigateToVehicleFeatures(viewEvent)
    }
}
