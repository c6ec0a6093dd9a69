/*
 * Forwards an ElectricVehicleHelpNavigationRequest to
 * TripDetailFragment.navigateToElectricHelpCenter, so an observed request starts that navigation
 * on the wrapped fragment.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import com.dranoza.dranoza.ui.helpcenter.ElectricVehicleHelpNavigationRequest

// Adapted for kotlin.jvm.functions.Function1
internal class TripDetailFragmentElectricHelpCenterObserver(private val receiver: TripDetailFragment) : (ElectricVehicleHelpNavigationRequest) -> Unit {
    override fun invoke(navigationRequest: ElectricVehicleHelpNavigationRequest) {
        receiver.navigateToElectricHelpCenter(navigationRequest)
    }
}
