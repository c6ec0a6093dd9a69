/*
 * Binds DriveFragment.navigateToCheckIn to one receiver as a Function1, so invoke forwards each
 * CheckInNavigationRequest to it.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.drive.checkin.CheckInNavigationRequest
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Targets navigateToCheckIn; the descriptor must give the full checkin package path of
 * CheckInNavigationRequest.
 */
internal class DriveFragmentCheckInObserver(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DriveFragment::class.java,
        "navigateToCheckIn",
        "navigateToCheckIn(Lcom/dranoza/dranoza/ui/drive/checkin/CheckInNavigationRequest;)V",
        0),
    Function1<CheckInNavigationRequest, Unit> {
    /**
     * The receiver is typed Any? and cast only here, so a receiver that is not a DriveFragment
     * fails on each call, not at construction.
     */
    override fun invoke(request: CheckInNavigationRequest) {
        (this.receiver as DriveFragment).navigateToCheckIn(request)
    }
}
