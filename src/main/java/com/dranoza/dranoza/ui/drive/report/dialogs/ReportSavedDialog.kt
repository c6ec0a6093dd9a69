/*
 * Shows a non-cancelable alert confirming a saved damage report; its button notifies the parent
 * fragment, or else the activity, when it implements ReportSavedDialogHost.
 */
package com.dranoza.dranoza.ui.drive.report.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.dranoza.dranoza.R

class ReportSavedDialog: DialogFragment() {
    companion object {
        fun newInstance(): ReportSavedDialog {
            val fragment = ReportSavedDialog()
            // Back presses and outside touches can't dismiss it, so the button is the only way
            // out.
            fragment.isCancelable = false
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the Builder class for convenient dialog construction
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.dialog_damage_report_success)
        builder.setMessage(R.string.dialog_damage_report_success_text)
        builder.setPositiveButton(R.string.dialog_got_it) { _, _ ->
            val host = when {
                // With no parent fragment, takeIf keeps the activity only if it is null or a host,
                // so the nullable cast never throws.
                parentFragment == null -> activity.takeIf {
                    it == null || it is ReportSavedDialogHost
                } as ReportSavedDialogHost?
                parentFragment is ReportSavedDialogHost ->
                    parentFragment as ReportSavedDialogHost?
                else -> null
            }
            // to ensure the listener has been registered
            host?.onReportSavedFinishClicked()
        }

        // Create the AlertDialog object and return it
        return builder.create()
    }
}
