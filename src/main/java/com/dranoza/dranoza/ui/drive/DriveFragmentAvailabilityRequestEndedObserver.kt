/*
 * Bound reference to DriveFragment.notifyAvailabilityRequestEnded: each ExtendabilityViewState
 * passed in reaches that method on the receiver fragment.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.ExtendabilityViewState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and the signature string describe a one-parameter method that returns void, matching
 * notifyAvailabilityRequestEnded.
 */
internal class DriveFragmentAvailabilityRequestEndedObserver(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DriveFragment::class.java,
        "notifyAvailabilityRequestEnded",
        "notifyAvailabilityRequestEnded(Lcom/dranoza/dranoza/model/ExtendabilityViewState;)V",
        0),
    Function1<ExtendabilityViewState, Unit> {
    override fun invoke(state: ExtendabilityViewState) {
        (this.receiver as DriveFragment).notifyAvailabilityRequestEnded(state)
    }
}
