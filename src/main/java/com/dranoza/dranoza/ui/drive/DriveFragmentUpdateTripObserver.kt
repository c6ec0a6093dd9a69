/*
 * Bound reference that forwards a Trip to DriveFragment.navigateToUpdateTrip; the receiver is held
 * untyped by FunctionReferenceImpl and cast back on each invoke, so it must be a DriveFragment.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.Trip
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DriveFragmentUpdateTripObserver(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DriveFragment::class.java,
        "navigateToUpdateTrip",
        "navigateToUpdateTrip(Lcom/dranoza/dranoza/model/Trip;)V",
        0),
    Function1<Trip, Unit> {
    override fun invoke(trip: Trip) {
        (this.receiver as DriveFragment).navigateToUpdateTrip(trip)
    }
}
