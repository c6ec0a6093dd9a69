/*
 * Shows a non-cancellable dialog with a message from its arguments and a single OK button.
 * Pressing it notifies the parent fragment, or else the activity, if it implements
 * RetriesRemainingDialogHost, then dismisses the dialog.
 */
package com.dranoza.dranoza.ui.book.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.dranoza.dranoza.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RetriesRemainingDialogFragment : Hilt_RetriesRemainingDialogFragment() {

    val message: String?
        get() = arguments?.getString(KEY_MESSAGE)

    companion object {
        fun newInstance(message: String) = RetriesRemainingDialogFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_MESSAGE, message)
            }
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The user can only close the dialog with OK, so the host is notified every time the
        // dialog is closed.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setNegativeButton(R.string.dialog_ok) { dialog, _ ->
                ((parentFragment ?: activity) as? RetriesRemainingDialogHost)?.onRetriesRemainingOkClicked()
                // Runs after the host callback, so the host is notified while the dialog is still
                // showing.
                dialog.dismiss()
            }
            .create()
    }
}
