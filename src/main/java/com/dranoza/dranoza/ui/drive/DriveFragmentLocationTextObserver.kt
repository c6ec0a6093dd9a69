/*
 * Bound reference forwarding a non-null string to DriveFragment.setLocationText on the receiver
 * captured at construction; the signature string records the single String parameter.
 */
package com.dranoza.dranoza.ui.drive

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DriveFragmentLocationTextObserver(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DriveFragment::class.java,
        "setLocationText",
        "setLocationText(Ljava/lang/String;)V",
        0),
    Function1<String, Unit> {
    override fun invoke(text: String) {
        (this.receiver as DriveFragment).setLocationText(text)
    }
}
