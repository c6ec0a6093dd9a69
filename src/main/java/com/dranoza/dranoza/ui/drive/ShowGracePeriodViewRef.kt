/*
 * Binds one DriveFragment as a one-argument function that forwards each GracePeriodViewState to
 * showGracePeriodView.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.drive.zapmap.GracePeriodViewState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The descriptor names GracePeriodViewState by its full path in the zapmap package.
 */
private class ShowGracePeriodViewRef(receiver: DriveFragment) : FunctionReferenceImpl(
    1, receiver, DriveFragment::class.java, "showGracePeriodView", "showGracePeriodView(Lcom/dranoza/dranoza/ui/drive/zapmap/GracePeriodViewState;)V", 0
), Function1<GracePeriodViewState, Unit> {
    /**
     * The receiver is always the constructor's DriveFragment, so the cast holds and the state
     * passes through unchanged.
     */
    override fun invoke(p1: GracePeriodViewState) {
        (receiver as DriveFragment).showGracePeriodView(p1)
    }
}
