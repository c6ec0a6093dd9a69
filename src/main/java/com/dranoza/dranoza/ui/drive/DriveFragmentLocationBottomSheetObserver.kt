/*
 * Binds DriveFragment.showLocationBottomSheet to one receiver as a Function1 over String.
 */
package com.dranoza.dranoza.ui.drive

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Targets showLocationBottomSheet; the String is non-null here and forwarded unchanged.
 */
internal class DriveFragmentLocationBottomSheetObserver(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DriveFragment::class.java,
        "showLocationBottomSheet",
        "showLocationBottomSheet(Ljava/lang/String;)V",
        0),
    Function1<String, Unit> {
    /**
     * The receiver is cast on every call, so a receiver that is not a DriveFragment throws
     * ClassCastException here.
     */
    override fun invoke(value: String) {
        (this.receiver as DriveFragment).showLocationBottomSheet(value)
    }
}
