/*
 * Shows a failure alert whose title and message are string resource ids. newInstance stores them
 * in the arguments and onCreate reads them back. Its action handler only dismisses.
 */
package com.dranoza.dranoza.ui.drive.report.dialogs

import android.os.Bundle
import androidx.annotation.StringRes
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.shared.BaseAlertDialogFragment

/**
 * These keys are private to this file, so only newInstance writes them.
 */
private const val BUNDLE_MESSAGE_ID_KEY = "BUNDLE_MESSAGE_ID_KEY"
private const val BUNDLE_TITLE_ID_KEY = "BUNDLE_TITLE_ID_KEY"

class ReportFailedDialog : BaseAlertDialogFragment(true) {

    companion object {
        fun newInstance(@StringRes titleId: Int, @StringRes messageId: Int): ReportFailedDialog {
            val dialog = ReportFailedDialog()
            dialog.hideNegativeButton()
            val args = Bundle()
            args.putInt(BUNDLE_TITLE_ID_KEY, titleId)
            args.putInt(BUNDLE_MESSAGE_ID_KEY, messageId)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments must come from newInstance. Without them the !! throws, and a missing key
        // yields 0, which getString cannot resolve.
        arguments!!.getInt(BUNDLE_MESSAGE_ID_KEY).let { messageId ->
            setMessage(getString(messageId))
        }

        arguments!!.getInt(BUNDLE_TITLE_ID_KEY).let { titleId ->
            setTitle(getString(titleId))
        }

        setAffirmative(R.string.dialog_ok)
    }

    override fun handleAction() = dismiss()
}
