/*
 * Passes each TripDetailViewState it receives to TripDetailFragment.updateView, unchanged.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

// Adapted for kotlin.jvm.functions.Function1
internal class TripDetailFragmentViewStateObserver(private val receiver: TripDetailFragment) : (TripDetailViewState) -> Unit {
    override fun invoke(viewState: TripDetailViewState) {
        receiver.updateView(viewState)
    }
}
