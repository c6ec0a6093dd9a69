/*
 * Shows a generic failure dialog with a fixed title and a message read from the arguments that
 * newInstance sets. Only the OK button is shown, and handleAction dismisses the dialog.
 */
package com.dranoza.dranoza.ui.book

import android.os.Bundle
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.shared.BaseAlertDialogFragment

const val SEARCH_FAILED_DIALOG_TAG = "SEARCH_FAILED_DIALOG_TAG"

private const val BUNDLE_ERROR_MESSAGE = "BUNDLE_ERROR_MESSAGE"

class SearchFailedDialog : BaseAlertDialogFragment(true) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.something_went_wrong))
        // A dialog created without newInstance shows an empty message instead of failing.
        setMessage(arguments?.getString(BUNDLE_ERROR_MESSAGE).orEmpty())
        setAffirmative(R.string.dialog_ok)
        hideNegativeButton()
    }

    override fun handleAction() {
        dismiss()
    }

    companion object {
        /**
         * Storing the message in arguments keeps it when Android recreates the fragment.
         */
        fun newInstance(message: String): SearchFailedDialog {
            return SearchFailedDialog().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_ERROR_MESSAGE, message)
                }
            }
        }
    }
}
