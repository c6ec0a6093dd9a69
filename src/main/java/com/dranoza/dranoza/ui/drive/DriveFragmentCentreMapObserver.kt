/*
 * Bound reference that sends a GeoPosition to DriveFragment.centreMap on the fragment stored as
 * the receiver.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.GeoPosition
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DriveFragmentCentreMapObserver(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DriveFragment::class.java,
        "centreMap",
        "centreMap(Lcom/dranoza/dranoza/model/GeoPosition;)V",
        0),
    Function1<GeoPosition, Unit> {
    /**
     * The receiver is cast on every call; a null receiver or one that is not a DriveFragment
     * throws here.
     */
    override fun invoke(position: GeoPosition) {
        (this.receiver as DriveFragment).centreMap(position)
    }
}
