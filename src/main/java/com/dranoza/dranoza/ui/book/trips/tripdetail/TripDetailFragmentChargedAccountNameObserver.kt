/*
 * Passes each received string to TripDetailFragment.showPaymentChargedAccountName, so a stream of
 * strings can drive that method.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

// Adapted for kotlin.jvm.functions.Function1
internal class TripDetailFragmentChargedAccountNameObserver(private val receiver: TripDetailFragment) : (String) -> Unit {
    override fun invoke(viewEvent: String) {
        receiver.showPaymentChargedAccountName(viewEvent)
    }
}
