/*
 * Binds one DriveFragment as a function that forwards a Trip to navigateToVehicleLocationDetails.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.Trip
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and descriptor name the target method, with the Trip parameter and a Unit result.
 */
private class NavigateToVehicleLocationDetailsRef(receiver: DriveFragment) : FunctionReferenceImpl(
    1, receiver, DriveFragment::class.java, "navigateToVehicleLocationDetails", "navigateToVehicleLocationDetails(Lcom/dranoza/dranoza/model/Trip;)V", 0
), Function1<Trip, Unit> {
    /**
     * The cast holds because the receiver is always the fragment given to the constructor.
     */
    override fun invoke(p1: Trip) {
        (receiver as DriveFragment).navigateToVehicleLocationDetails(p1)
    }
}
