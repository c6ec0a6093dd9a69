/*
 * Binds DriveFragment.navigateToEndTripInfo to one receiver as a Function1. The name and
 * descriptor passed to the base class must match that method.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.drive.end_trip.CheckListEndTripNavigationRequest
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Shares CheckListEndTripNavigationRequest with navigateToCheckListEndTrip but calls
 * navigateToEndTripInfo instead.
 */
internal class DriveFragmentEndTripInfoObserver(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DriveFragment::class.java,
        "navigateToEndTripInfo",
        "navigateToEndTripInfo(Lcom/dranoza/dranoza/ui/drive/end_trip/CheckListEndTripNavigationRequest;)V",
        0),
    Function1<CheckListEndTripNavigationRequest, Unit> {
    /**
     * The request is passed on unchanged. A receiver other than DriveFragment throws
     * ClassCastException on each call.
     */
    override fun invoke(request: CheckListEndTripNavigationRequest) {
        (this.receiver as DriveFragment).navigateToEndTripInfo(request)
    }
}
