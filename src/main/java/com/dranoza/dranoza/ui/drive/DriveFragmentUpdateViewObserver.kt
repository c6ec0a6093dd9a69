/*
 * Bound reference handing each DriveViewState to DriveFragment.updateView on the captured
 * receiver; invoke does nothing else.
 */
package com.dranoza.dranoza.ui.drive

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DriveFragmentUpdateViewObserver(obj: Any?) :
    FunctionReferenceImpl(1, obj, DriveFragment::class.java, "updateView", "updateView(Lcom/dranoza/dranoza/ui/drive/DriveViewState;)V", 0),
    Function1<DriveViewState, Unit> {

    override fun invoke(state: DriveViewState) {
        (receiver as DriveFragment).updateView(state)
    }
}
