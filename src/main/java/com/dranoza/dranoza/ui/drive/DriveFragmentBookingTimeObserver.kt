/*
 * Bound reference that passes a time string to DriveFragment.updateBookingTime on the fragment
 * held as the receiver.
 */
package com.dranoza.dranoza.ui.drive

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DriveFragmentBookingTimeObserver(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DriveFragment::class.java,
        "updateBookingTime",
        "updateBookingTime(Ljava/lang/String;)V",
        0),
    Function1<String, Unit> {
    /**
     * A receiver that is not a DriveFragment makes this cast throw.
     */
    override fun invoke(time: String) {
        (this.receiver as DriveFragment).updateBookingTime(time)
    }
}
