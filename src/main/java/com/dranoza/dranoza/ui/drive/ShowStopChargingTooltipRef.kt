/*
 * Binds one DriveFragment as a function that forwards a Boolean to showStopChargingTooltip.
 */
package com.dranoza.dranoza.ui.drive

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * (Z)V is one primitive boolean parameter and a void result.
 */
private class ShowStopChargingTooltipRef(receiver: DriveFragment) : FunctionReferenceImpl(
    1, receiver, DriveFragment::class.java, "showStopChargingTooltip", "showStopChargingTooltip(Z)V", 0
), Function1<Boolean, Unit> {
    /**
     * Each call passes the flag unchanged to the bound fragment.
     */
    override fun invoke(p1: Boolean) {
        (receiver as DriveFragment).showStopChargingTooltip(p1)
    }
}
