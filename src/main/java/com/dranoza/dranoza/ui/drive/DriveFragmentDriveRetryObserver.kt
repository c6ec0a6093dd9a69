/*
 * Bound reference to DriveFragment.showDriveRetryFragment taking a nullable string; invoke casts
 * the stored receiver and forwards the value, so a null or non-DriveFragment receiver throws
 * there.
 */
package com.dranoza.dranoza.ui.drive

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DriveFragmentDriveRetryObserver(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DriveFragment::class.java,
        "showDriveRetryFragment",
        "showDriveRetryFragment(Ljava/lang/String;)V",
        0),
    Function1<String?, Unit> {
    override fun invoke(value: String?) {
        (this.receiver as DriveFragment).showDriveRetryFragment(value)
    }
}
