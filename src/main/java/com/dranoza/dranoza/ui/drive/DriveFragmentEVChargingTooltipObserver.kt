/*
 * Bound reference to DriveFragment.showEVChargingTooltip; invoke forwards the boolean to the
 * stored receiver, which must be a DriveFragment or the cast throws.
 */
package com.dranoza.dranoza.ui.drive

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DriveFragmentEVChargingTooltipObserver(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DriveFragment::class.java,
        "showEVChargingTooltip",
        "showEVChargingTooltip(Z)V",
        0),
    Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        (this.receiver as DriveFragment).showEVChargingTooltip(show)
    }
}
