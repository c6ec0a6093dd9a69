/*
 * Forwards a TripDetailPaymentItem to TripDetailFragment.showPaymentView, adapting that method to
 * a one-argument function type.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import com.dranoza.dranoza.model.TripDetailPaymentItem

// Adapted for kotlin.jvm.functions.Function1
internal class TripDetailFragmentPaymentItemObserver(private val receiver: TripDetailFragment) : (TripDetailPaymentItem) -> Unit {
    override fun invoke(paymentItem: TripDetailPaymentItem) {
        receiver.showPaymentView(paymentItem)
    }
}
