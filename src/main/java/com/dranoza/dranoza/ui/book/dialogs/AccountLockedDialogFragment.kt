/*
 * Shows a non-cancellable dialog with a message from its arguments and two choices. Each button
 * reports to the parent fragment, or else the activity, if it implements AccountLockedDialogHost.
 */
package com.dranoza.dranoza.ui.book.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.dranoza.dranoza.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountLockedDialogFragment : Hilt_AccountLockedDialogFragment() {

    /**
     * Null when the fragment was created without newInstance.
     */
    val message: String?
        get() = arguments?.getString(KEY_MESSAGE)

    companion object {
        fun newInstance(message: String) = AccountLockedDialogFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_MESSAGE, message)
            }
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Blocks back-press and outside-tap dismissal, so the user must press one of the two
        // buttons.
        isCancelable = false
        // If neither the parent fragment nor the activity implements the host, a click only closes
        // the dialog.
        return AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setNegativeButton(R.string.not_now_button_text) { _, _ ->
                ((parentFragment ?: activity) as? AccountLockedDialogHost)?.onNotNowClicked()
            }
            .setPositiveButton(R.string.call_dranoza_message) { _, _ ->
                ((parentFragment ?: activity) as? AccountLockedDialogHost)?.onCallDranozaClicked()
            }
            .create()
    }
}
