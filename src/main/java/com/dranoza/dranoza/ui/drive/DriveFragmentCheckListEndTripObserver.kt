/*
 * Binds DriveFragment.navigateToCheckListEndTrip to one receiver as a Function1. The base class
 * keeps the name and descriptor, while invoke makes the direct call.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.drive.end_trip.CheckListEndTripNavigationRequest
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Uses the same request type as navigateToEndTripInfo; only the method name separates the two
 * references.
 */
internal class DriveFragmentCheckListEndTripObserver(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DriveFragment::class.java,
        "navigateToCheckListEndTrip",
        "navigateToCheckListEndTrip(Lcom/dranoza/dranoza/ui/drive/end_trip/CheckListEndTripNavigationRequest;)V",
        0),
    Function1<CheckListEndTripNavigationRequest, Unit> {
    /**
     * Each call casts the stored receiver, so a receiver that is not a DriveFragment throws
     * ClassCastException here.
     */
    override fun invoke(request: CheckListEndTripNavigationRequest) {
        (this.receiver as DriveFragment).navigateToCheckListEndTrip(request)
    }
}
