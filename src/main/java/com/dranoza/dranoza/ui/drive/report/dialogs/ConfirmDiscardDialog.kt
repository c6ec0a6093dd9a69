/*
 * Dialog asking the user to confirm a discard. onCreate fills in its title, message, affirmative
 * label and dismissive label from string resources. handleAction forwards the choice to the
 * hosting activity.
 */
package com.dranoza.dranoza.ui.drive.report.dialogs

import android.os.Bundle
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.shared.BaseDialogFragment

class ConfirmDiscardDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(): ConfirmDiscardDialog {
            return ConfirmDiscardDialog()
        }
    }

    // ------------------------------------------------------------------------------------------
    // Lifecycle
    // ------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.discard_dialog_title))
        setMessage(getString(R.string.discard_dialog_message))
        setAffirmative(R.string.confirm_discard)
        setDismissive(R.string.cancel_discard)
    }

    /**
     * The hosting activity must implement ConfirmDiscardDialogHost, or this unchecked cast throws
     * ClassCastException.
     */
    override fun handleAction() {
        (activity as ConfirmDiscardDialogHost).onDiscardButtonClicked()
    }
}
