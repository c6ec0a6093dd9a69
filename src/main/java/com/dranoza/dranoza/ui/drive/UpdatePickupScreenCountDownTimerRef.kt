/*
 * Binds one DriveFragment as a function that forwards a String to
 * updatePickupScreenCountDownTimer.
 */
package com.dranoza.dranoza.ui.drive

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Ljava/lang/String; is the String parameter and V the Unit result of the named method.
 */
private class UpdatePickupScreenCountDownTimerRef(receiver: DriveFragment) : FunctionReferenceImpl(
    1, receiver, DriveFragment::class.java, "updatePickupScreenCountDownTimer", "updatePickupScreenCountDownTimer(Ljava/lang/String;)V", 0
), Function1<String, Unit> {
    /**
     * The text is passed through unchanged to the bound fragment.
     */
    override fun invoke(p1: String) {
        (receiver as DriveFragment).updatePickupScreenCountDownTimer(p1)
    }
}
