/*
 * Shows a cancelable success message in a plain AlertDialog whose OK button dismisses it. The
 * message is a string resource id passed in the arguments.
 */
package com.dranoza.dranoza.ui.drive.report.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.drive.dialogs.BaseUnmaskDialogFragment

class ReportSuccessDialog : BaseUnmaskDialogFragment() {

    companion object {
        fun newInstance(messageStringId: Int) =
                ReportSuccessDialog().apply {
                    isCancelable = true
                    val extras = Bundle()
                    // UseZipcardDialogFragment stores a String under BUNDLE_MESSAGE, but here the
                    // key holds an Int.
                    extras.putInt(BUNDLE_MESSAGE, messageStringId)
                    arguments = extras
                }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        AlertDialog.Builder(activity).apply {
            // requireArguments throws IllegalStateException unless newInstance set the arguments.
            setMessage(getString(requireArguments().getInt(BUNDLE_MESSAGE)))
            setPositiveButton(R.string.dialog_ok) { _, _ -> dismiss() }

            return create()
        }
    }
}
