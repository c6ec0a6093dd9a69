/*
 * Binds one DriveFragment as a function that forwards a Boolean to showCantFindCarInlineProgress.
 */
package com.dranoza.dranoza.ui.drive

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The descriptor (Z)V means one primitive boolean parameter and no return value.
 */
private class ShowCantFindCarInlineProgressRef(receiver: DriveFragment) : FunctionReferenceImpl(
    1, receiver, DriveFragment::class.java, "showCantFindCarInlineProgress", "showCantFindCarInlineProgress(Z)V", 0
), Function1<Boolean, Unit> {
    /**
     * The flag is passed through unchanged, so both true and false reach the fragment.
     */
    override fun invoke(p1: Boolean) {
        (receiver as DriveFragment).showCantFindCarInlineProgress(p1)
    }
}
