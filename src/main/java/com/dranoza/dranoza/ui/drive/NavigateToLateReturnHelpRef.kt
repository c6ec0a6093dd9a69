/*
 * Binds one DriveFragment as a function taking a String and forwarding it to
 * navigateToLateReturnHelp.
 */
package com.dranoza.dranoza.ui.drive

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Ljava/lang/String; in the descriptor is the String parameter, and V is the Unit result.
 */
private class NavigateToLateReturnHelpRef(receiver: DriveFragment) : FunctionReferenceImpl(
    1, receiver, DriveFragment::class.java, "navigateToLateReturnHelp", "navigateToLateReturnHelp(Ljava/lang/String;)V", 0
), Function1<String, Unit> {
    override fun invoke(p1: String) {
        (receiver as DriveFragment).navigateToLateReturnHelp(p1)
    }
}
