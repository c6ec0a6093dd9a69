/*
 * Bound reference that forwards a Result<Unit> to DriveFragment.handleCancelTripEvent on the
 * receiver fragment.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.api.repositories.Result
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The signature names only Result because the Unit type argument is erased on the JVM.
 */
internal class DriveFragmentCancelTripEventObserver(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DriveFragment::class.java,
        "handleCancelTripEvent",
        "handleCancelTripEvent(Lcom/dranoza/dranoza/api/repositories/Result;)V",
        0),
    Function1<Result<Unit>, Unit> {
    override fun invoke(result: Result<Unit>) {
        (this.receiver as DriveFragment).handleCancelTripEvent(result)
    }
}
