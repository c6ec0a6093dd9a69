/*
 * Shows an error message taken from the fragment arguments in an alert that cannot be cancelled,
 * with one OK button that reports the dismissal to the parent fragment.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import com.dranoza.dranoza.R

private const val BUNDLE_ERROR_MESSAGE = "BUNDLE_ERROR_MESSAGE"

/**
 * Passing true makes the base class apply unmask to the dialog's decor view when the view is
 * created.
 */
class ApiErrorEndDialogFragment : BaseDriveErrorDialogFragment(true) {
    companion object {
        fun newInstance(apiErrorMessage: String): ApiErrorEndDialogFragment {
            return ApiErrorEndDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_ERROR_MESSAGE, apiErrorMessage)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With cancelling turned off, back presses and outside taps cannot close the dialog and
        // skip the dismissal notice sent from OK.
        this.isCancelable = false
        return AlertDialog.Builder(activity)
                .setMessage(requireArguments().getString(BUNDLE_ERROR_MESSAGE))
                .setPositiveButton(R.string.dialog_ok) { _, _ ->
                    clearDriveFragmentActionState()
                }.create()
    }
}
