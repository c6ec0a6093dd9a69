/*
 * Zero-argument bound reference that calls sheetStateChanged on the DriveViewModel given at
 * construction; the receiver cast fails otherwise.
 */
package com.dranoza.dranoza.ui.drive

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DriveFragmentSheetStateChangedRef(obj: Any?) :
    FunctionReferenceImpl(0, obj, DriveViewModel::class.java, "sheetStateChanged", "sheetStateChanged()V", 0),
    Function0<Unit> {

    override fun invoke() {
        (receiver as DriveViewModel).sheetStateChanged()
    }
}
