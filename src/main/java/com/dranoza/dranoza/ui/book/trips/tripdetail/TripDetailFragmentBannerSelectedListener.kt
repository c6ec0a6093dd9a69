/*
 * Takes a banner id string and passes it unchanged to TripDetailViewModel.onBannerSelected.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

// Adapted for kotlin.jvm.functions.Function1
internal class TripDetailFragmentBannerSelectedListener(private val receiver: TripDetailViewModel) : (String) -> Unit {
    override fun invoke(bannerId: String) {
        receiver.onBannerSelected(bannerId)
    }
}
