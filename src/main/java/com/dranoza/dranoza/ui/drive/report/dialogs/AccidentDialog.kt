/*
 * Shows an accident alert whose affirmative button asks a host to call Dranoza. The host is the
 * parent fragment, or the activity when there is no parent fragment.
 */
package com.dranoza.dranoza.ui.drive.report.dialogs

import android.os.Bundle
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.shared.BaseAlertDialogFragment

class AccidentDialog : BaseAlertDialogFragment(true) {

    companion object {
        fun newInstance(): AccidentDialog {
            return AccidentDialog()
        }
    }

    /**
     * Two buttons: calling Dranoza is the affirmative action and "not now" is the dismissive one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setMessage(getString(R.string.dialog_accident_message))
        setTitle(getString(R.string.dialog_accident_title))
        setAffirmative(R.string.dialog_call_dranoza)
        setDismissive(R.string.dialog_accident_not_now)
    }

    override fun handleAction() {
        // With no parent fragment the activity is the host. If the host does not implement
        // AccidentDialogHost, the safe cast gives null and the click does nothing.
        if (parentFragment == null) {
            (activity as? AccidentDialogHost)?.let {
                it.onCallDranozaClicked()
            }
        } else {
            (parentFragment as? AccidentDialogHost)?.let {
                it.onCallDranozaClicked()
            }
        }
    }
}
