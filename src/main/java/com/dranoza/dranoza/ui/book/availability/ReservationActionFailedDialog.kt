/*
 * Shows a failure dialog whose title and message both come from the arguments set by newInstance.
 * Only the OK button is shown, and handleAction simply dismisses the dialog.
 */
package com.dranoza.dranoza.ui.book.availability

import android.os.Bundle
import com.dranoza.dranoza.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReservationActionFailedDialog : Hilt_ReservationActionFailedDialog(true) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing title or message becomes an empty string, so a dialog built without
        // newInstance still opens.
        setTitle(arguments?.getString(BUNDLE_TITLE).orEmpty())
        setMessage(arguments?.getString(BUNDLE_MESSAGE).orEmpty())
        setAffirmative(R.string.dialog_ok)
        hideNegativeButton()
    }

    override fun handleAction() {
        dismiss()
    }

    companion object {
        private const val BUNDLE_TITLE = "BUNDLE_TITLE"
        private const val BUNDLE_MESSAGE = "BUNDLE_MESSAGE"
        /**
         * Both texts go into the arguments Bundle so that they survive fragment recreation.
         */
        fun newInstance(title: String, message: String): ReservationActionFailedDialog {
            return ReservationActionFailedDialog().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_TITLE, title)
                    putString(BUNDLE_MESSAGE, message)
                }
            }
        }
    }
}
