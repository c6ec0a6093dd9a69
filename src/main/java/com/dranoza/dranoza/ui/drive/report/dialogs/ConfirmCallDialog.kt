/*
 * Asks the user to confirm a call with a message and make-call and cancel buttons. On the
 * affirmative action it looks for a ConfirmCallDialogHost and calls its onCallButtonClicked.
 */
package com.dranoza.dranoza.ui.drive.report.dialogs

import android.os.Bundle

import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.shared.BaseAlertDialogFragment

class ConfirmCallDialog : BaseAlertDialogFragment(true) {

    override fun handleAction() {

        var host: ConfirmCallDialogHost? = null
        // The host is the parent fragment when there is one, and otherwise the activity. If the
        // chosen one does not implement the interface, host stays null and the action does
        // nothing.
        if (parentFragment == null) {
            if (activity == null || activity is ConfirmCallDialogHost) {
                host = activity as ConfirmCallDialogHost?
            }
        } else {
            if (parentFragment is ConfirmCallDialogHost) {
                host = parentFragment as ConfirmCallDialogHost
            }
        }
        host?.onCallButtonClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setMessage(getString(R.string.check_before_call_message))
        setAffirmative(R.string.make_call)
        setDismissive(R.string.cancel_call)
    }

    companion object {

        fun newInstance(): ConfirmCallDialog {
            return ConfirmCallDialog()
        }
    }

}
