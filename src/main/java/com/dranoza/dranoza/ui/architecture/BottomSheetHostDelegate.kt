/*
 * Shows a BottomSheetDialog for the given BottomSheetData and keeps both, then sends each
 * BottomSheetAction to the matching callback in that data and dismisses the dialog.
 * showBottomSheet must run first: until then, actions find no data and do nothing. The dismiss
 * callback runs at most once per delegate.
 */
package com.dranoza.dranoza.ui.architecture

import androidx.fragment.app.FragmentManager
import com.dranoza.dranoza.ui.shared.BottomSheetAction
import com.dranoza.dranoza.ui.shared.BottomSheetData
import com.dranoza.dranoza.ui.shared.BottomSheetDialog
import com.dranoza.dranoza.ui.shared.BottomSheetHost

/**
 * Delegate class that provides bottom sheet dialog and data
 *
 * Exposes a [BottomSheetHost]
 */
class BottomSheetHostDelegate : BottomSheetHost {

    /**
     * Set to false on the first DISMISS and never reset, even when no data is held at that point.
     */
    private var shouldInvokeDismissListener = true

    override var bottomSheetDialog: BottomSheetDialog? = null

    private var bottomSheetData: BottomSheetData? = null

    /**
     * The dialog is dismissed even when the callback is null.
     */
    private fun invokeBottomSheetAction(action: (() -> Unit)?) {
        action?.invoke()
        bottomSheetDialog?.dismiss() // bottom sheet will be dismissed when any action is invoked
    }

    override fun bottomSheetAction(action: BottomSheetAction) {
        when (action) {
            BottomSheetAction.CONFIRM -> bottomSheetData?.let { invokeBottomSheetAction(it.confirmAction) }
            BottomSheetAction.CANCEL -> bottomSheetData?.let { invokeBottomSheetAction(it.cancelAction) }
            BottomSheetAction.CLOSE -> bottomSheetData?.let { invokeBottomSheetAction(it.closeAction) }
            BottomSheetAction.DISMISS -> {
                if (shouldInvokeDismissListener) {
                    shouldInvokeDismissListener = false
                    bottomSheetData?.let { invokeBottomSheetAction(it.dismissAction) }
                }
            }
        }
    }

    /**
     * A null bottomSheetData leaves the current dialog and data unchanged.
     */
    override fun showBottomSheet(bottomSheetData: BottomSheetData?, fragmentManager: FragmentManager, tag: String) {
        bottomSheetData?.let {
            val dialog = BottomSheetDialog.newInstance(it)
            dialog.show(fragmentManager, tag)
            bottomSheetDialog = dialog
            this.bottomSheetData = bottomSheetData
        }
    }
}
