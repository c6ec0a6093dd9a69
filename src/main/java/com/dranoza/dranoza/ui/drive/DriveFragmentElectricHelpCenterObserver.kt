/*
 * Binds DriveFragment.navigateToElectricHelpCenter to one receiver as a Function1 over String.
 */
package com.dranoza.dranoza.ui.drive

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Targets navigateToElectricHelpCenter with a non-null String, forwarded unchanged.
 */
internal class DriveFragmentElectricHelpCenterObserver(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DriveFragment::class.java,
        "navigateToElectricHelpCenter",
        "navigateToElectricHelpCenter(Ljava/lang/String;)V",
        0),
    Function1<String, Unit> {
    /**
     * The receiver is cast on each call, so a receiver other than DriveFragment throws
     * ClassCastException here.
     */
    override fun invoke(value: String) {
        (this.receiver as DriveFragment).navigateToElectricHelpCenter(value)
    }
}
