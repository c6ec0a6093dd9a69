/*
 * Shows a yes/no alert asking whether to leave without saving changes. newInstance stores the
 * message's string resource id in the fragment arguments, and onCreateDialog reads it back. Yes is
 * reported to the hosting activity through LeaveWithoutUpdatingDialogHost.
 */
package com.dranoza.dranoza.ui.book.update

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import com.dranoza.dranoza.R

private const val BUNDLE_MESSAGE_KEY = "BUNDLE_MESSAGE_KEY"

@Instrumented
class LeaveWithoutUpdatingDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context!!
        val builder = AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.dialog_leave_without_updating_title))

        // This needs the arguments set by newInstance; without them the cast to Int throws.
        val message = arguments?.getSerializable(BUNDLE_MESSAGE_KEY) as Int

        builder.setMessage(message)
        builder.setNegativeButton(R.string.dialog_no, null)
        // The hosting activity must implement LeaveWithoutUpdatingDialogHost, or this cast throws;
        // No just dismisses.
        builder.setPositiveButton(R.string.dialog_yes) { _, _ ->
            (activity as LeaveWithoutUpdatingDialogHost).onLeaveWithoutUpdatingClicked()
        }

        return builder.create()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object Creator {
        fun newInstance(message: Int): LeaveWithoutUpdatingDialog {
            val dialog = LeaveWithoutUpdatingDialog()
            Bundle().apply {
                putInt(BUNDLE_MESSAGE_KEY, message)
            }.also {
                dialog.arguments = it
            }
            return dialog
        }
    }
}
