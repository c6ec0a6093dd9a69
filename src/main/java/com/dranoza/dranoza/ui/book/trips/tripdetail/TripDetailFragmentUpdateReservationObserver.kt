package com.dranoza.dranoza.ui.book.trips.tripdetail

import com.dranoza.dranoza.model.Trip

// Adapted for kotlin.jvm.functions.Function1
internal class TripDetailFragmentUpdateReservationObserver(private val receiver: TripDetailFragment) : (Trip) -> Unit {
    /**
     * Forwards each emitted trip to the fragment's update-reservation navigation.
     */
    override fun invoke(trip: Trip) {
        // The second parameter keeps its default value
        receiver.navigateToUpdateReservation(trip)
    }
}
