/*
 * Binds one DriveFragment as a one-argument function that passes its ChangeCarOrCancelTripData
 * straight to navigateToChangeCarOrCancelTripScreen.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.ChangeCarOrCancelTripData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arguments give arity 1, the fragment as bound receiver, and the name and JVM descriptor that
 * identify the target method.
 */
private class NavigateToChangeCarOrCancelTripScreenRef(receiver: DriveFragment) : FunctionReferenceImpl(
    1, receiver, DriveFragment::class.java, "navigateToChangeCarOrCancelTripScreen", "navigateToChangeCarOrCancelTripScreen(Lcom/dranoza/dranoza/model/ChangeCarOrCancelTripData;)V", 0
), Function1<ChangeCarOrCancelTripData, Unit> {
    /**
     * The cast cannot fail, since the constructor only accepts a DriveFragment.
     */
    override fun invoke(p1: ChangeCarOrCancelTripData) {
        (receiver as DriveFragment).navigateToChangeCarOrCancelTripScreen(p1)
    }
}
