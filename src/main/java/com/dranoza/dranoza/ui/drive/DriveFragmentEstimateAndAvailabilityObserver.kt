/*
 * Bound reference that sends a Trip to DriveFragment.callEstimateAndAvailabilityApi; the arity,
 * owner class, name and JVM signature given to FunctionReferenceImpl describe that target and must
 * stay in step with it.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.Trip
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DriveFragmentEstimateAndAvailabilityObserver(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DriveFragment::class.java,
        "callEstimateAndAvailabilityApi",
        "callEstimateAndAvailabilityApi(Lcom/dranoza/dranoza/model/Trip;)V",
        0),
    Function1<Trip, Unit> {
    override fun invoke(trip: Trip) {
        (this.receiver as DriveFragment).callEstimateAndAvailabilityApi(trip)
    }
}
