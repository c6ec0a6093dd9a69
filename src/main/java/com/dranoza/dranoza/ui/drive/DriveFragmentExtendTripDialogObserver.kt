/*
 * Bound reference that passes a TripExtensionViewState to DriveFragment.extendTripDialogFragment;
 * invoke casts the receiver given at construction, so it only works when built with a
 * DriveFragment.
 */
package com.dranoza.dranoza.ui.drive

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DriveFragmentExtendTripDialogObserver(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DriveFragment::class.java,
        "extendTripDialogFragment",
        "extendTripDialogFragment(Lcom/dranoza/dranoza/ui/drive/TripExtensionViewState;)V",
        0),
    Function1<TripExtensionViewState, Unit> {
    override fun invoke(state: TripExtensionViewState) {
        (this.receiver as DriveFragment).extendTripDialogFragment(state)
    }
}
