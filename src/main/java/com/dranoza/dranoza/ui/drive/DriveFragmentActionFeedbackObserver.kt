/*
 * Function reference bound to a DriveFragment that passes each VehicleButtonState to that
 * fragment's performActionFeedback method.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.widgets.VehicleButtonState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DriveFragmentActionFeedbackObserver(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DriveFragment::class.java,
        "performActionFeedback",
        "performActionFeedback(Lcom/dranoza/dranoza/widgets/VehicleButtonState;)V",
        0),
    Function1<VehicleButtonState, Unit> {
    /**
     * The stored receiver must be a DriveFragment; a null receiver or one of any other type makes
     * the cast throw.
     */
    override fun invoke(state: VehicleButtonState) {
        (this.receiver as DriveFragment).performActionFeedback(state)
    }
}
