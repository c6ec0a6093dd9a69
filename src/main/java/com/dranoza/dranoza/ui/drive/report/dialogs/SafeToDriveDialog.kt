/*
 * Asks whether the damaged car is safe to drive. Yes calls onSafeToDrivePositiveClicked and no
 * calls onSafeToDriveNegativeClicked on a host. The host is the parent fragment, or the activity
 * when there is none.
 */
package com.dranoza.dranoza.ui.drive.report.dialogs

import android.os.Bundle
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.shared.BaseAlertDialogFragment

class SafeToDriveDialog : BaseAlertDialogFragment(true) {

    companion object {
        fun newInstance(): SafeToDriveDialog {
            return SafeToDriveDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(getString(R.string.dialog_damage_is_car_safe))
        setMessage(getString(R.string.dialog_damage_sure_you_feel_safe))
        setAffirmative(R.string.dialog_yes)
        setDismissive(R.string.dialog_damage_no_call_dranoza)
    }

    override fun handleAction() {
        // A null parent fragment means the dialog belongs to the activity. If the chosen host does
        // not implement SafeToDriveDialogHost, the safe cast yields null and nothing is called.
        if (parentFragment == null) {
            (activity as? SafeToDriveDialogHost)?.let {
                it.onSafeToDrivePositiveClicked()
            }
        } else {
            (parentFragment as? SafeToDriveDialogHost)?.let {
                it.onSafeToDrivePositiveClicked()
            }
        }
    }

    /**
     * The "no, call Dranoza" choice uses the same host lookup.
     */
    override fun handleNegativeAction() {
        // Only the host method differs from handleAction, so any change to host lookup must be
        // made in both.
        if (parentFragment == null) {
            (activity as? SafeToDriveDialogHost)?.let {
                it.onSafeToDriveNegativeClicked()
            }
        } else {
            (parentFragment as? SafeToDriveDialogHost)?.let {
                it.onSafeToDriveNegativeClicked()
            }
        }
    }
}
