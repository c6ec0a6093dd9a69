/*
 * Bound reference to DriveFragment.showAddHoldTimeDialog that forwards a list of HoldTimeCategory
 * values to the fragment stored as the receiver.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.HoldTimeCategory
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The signature names only java.util.List because the JVM erases the element type.
 */
internal class DriveFragmentAddHoldTimeDialogObserver(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DriveFragment::class.java,
        "showAddHoldTimeDialog",
        "showAddHoldTimeDialog(Ljava/util/List;)V",
        0),
    Function1<List<HoldTimeCategory>, Unit> {
    override fun invoke(list: List<HoldTimeCategory>) {
        (this.receiver as DriveFragment).showAddHoldTimeDialog(list)
    }
}
