/*
 * Binds a DriveFragment receiver into a Function1 that forwards each ZapmapNavigationRequest to
 * navigateToZapmap, with the base class holding the receiver and the target's name and descriptor.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.drive.zapmap.ZapmapNavigationRequest
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Targets navigateToZapmap; the descriptor must carry the zapmap package path of
 * ZapmapNavigationRequest.
 */
internal class DriveFragmentZapmapObserver(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DriveFragment::class.java,
        "navigateToZapmap",
        "navigateToZapmap(Lcom/dranoza/dranoza/ui/drive/zapmap/ZapmapNavigationRequest;)V",
        0),
    Function1<ZapmapNavigationRequest, Unit> {
    /**
     * A null receiver, or one that is not a DriveFragment, fails here on each call rather than at
     * construction.
     */
    override fun invoke(request: ZapmapNavigationRequest) {
        (this.receiver as DriveFragment).navigateToZapmap(request)
    }
}
