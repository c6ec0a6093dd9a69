/*
 * Acts as a no-argument callable reference to requestUnlock: invoke casts the bound receiver to
 * DriveViewModel and calls it, and any other receiver throws ClassCastException.
 */
package com.dranoza.dranoza.ui.drive

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RequestUnlockReference(receiver: Any?) : FunctionReferenceImpl(0, receiver, DriveViewModel::class.java,
    "requestUnlock", "requestUnlock()V", 0), Function0<Unit> {
    private fun callRequestUnlock() {
        (this.receiver as DriveViewModel).requestUnlock()
    }

    override fun invoke() {
        callRequestUnlock()
    }
}
