/*
 * Hands a HelpNavigationRequest to TripDetailFragment.navigateToHelp, so the fragment performs the
 * navigation that the request describes.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import com.dranoza.dranoza.ui.helpcenter.HelpNavigationRequest

// Adapted for kotlin.jvm.functions.Function1
internal class TripDetailFragmentHelpObserver(private val receiver: TripDetailFragment) : (HelpNavigationRequest) -> Unit {
    override fun invoke(navigationRequest: HelpNavigationRequest) {
        receiver.navigateToHelp(navigationRequest)
    }
}
