/*
 * Shows an alert telling the user that signing out is not possible right now, with a title, a
 * message and one OK button that closes the dialog.
 */
package com.dranoza.dranoza.ui.account.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.drive.dialogs.BaseUnmaskDialogFragment

class SignOutDisabledDialog : BaseUnmaskDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity()).apply {
            setTitle(getString(R.string.cannot_signout_dialog_title))
            setMessage(getString(R.string.cannot_signout_dialog_body_message))
            setPositiveButton(R.string.dialog_ok) { _, _ -> dismiss() }
        }.create()
    }
}
