/*
 * Binds one DriveFragment as a function that forwards a Boolean to showEVChargingButtonView.
 */
package com.dranoza.dranoza.ui.drive

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * (Z)V is a single primitive boolean parameter with no return value.
 */
private class ShowEVChargingButtonViewRef(receiver: DriveFragment) : FunctionReferenceImpl(
    1, receiver, DriveFragment::class.java, "showEVChargingButtonView", "showEVChargingButtonView(Z)V", 0
), Function1<Boolean, Unit> {
    /**
     * The value is forwarded as given to the same fragment every time.
     */
    override fun invoke(p1: Boolean) {
        (receiver as DriveFragment).showEVChargingButtonView(p1)
    }
}
