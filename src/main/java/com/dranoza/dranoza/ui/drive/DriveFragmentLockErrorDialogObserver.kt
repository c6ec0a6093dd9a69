/*
 * Bound reference that forwards a nullable ActionState to DriveFragment.showLockErrorDialog; null
 * is passed through unchanged, and the receiver cast in invoke throws if the receiver is not a
 * DriveFragment.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DriveFragmentLockErrorDialogObserver(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DriveFragment::class.java,
        "showLockErrorDialog",
        "showLockErrorDialog(Lcom/dranoza/dranoza/ui/drive/vehicleactions/ActionState;)V",
        0),
    Function1<ActionState?, Unit> {
    override fun invoke(state: ActionState?) {
        (this.receiver as DriveFragment).showLockErrorDialog(state)
    }
}
