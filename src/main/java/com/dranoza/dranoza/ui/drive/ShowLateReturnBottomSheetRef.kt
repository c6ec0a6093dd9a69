/*
 * Binds one DriveFragment as a function that forwards an optional LateReturnData to
 * showLateReturnBottomSheet.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.drive.dialogs.LateReturnData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The parameter is nullable here, while the descriptor only names the LateReturnData class.
 */
private class ShowLateReturnBottomSheetRef(receiver: DriveFragment) : FunctionReferenceImpl(
    1, receiver, DriveFragment::class.java, "showLateReturnBottomSheet", "showLateReturnBottomSheet(Lcom/dranoza/dranoza/ui/drive/dialogs/LateReturnData;)V", 0
), Function1<LateReturnData?, Unit> {
    /**
     * Null is passed on as is, so the fragment receives both present and absent data.
     */
    override fun invoke(p1: LateReturnData?) {
        (receiver as DriveFragment).showLateReturnBottomSheet(p1)
    }
}
