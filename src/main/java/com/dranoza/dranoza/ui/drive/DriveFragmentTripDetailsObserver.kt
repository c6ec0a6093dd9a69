/*
 * Bound reference that passes a Trip to DriveFragment.goToTripDetails on the receiver supplied at
 * construction, casting that receiver on every call.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.Trip

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DriveFragmentTripDetailsObserver(obj: Any?) :
    FunctionReferenceImpl(1, obj, DriveFragment::class.java, "goToTripDetails", "goToTripDetails(Lcom/dranoza/dranoza/model/Trip;)V", 0),
    Function1<Trip, Unit> {

    override fun invoke(trip: Trip) {
        (receiver as DriveFragment).goToTripDetails(trip)
    }
}
