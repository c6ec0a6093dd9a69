/*
 * Asks the user to confirm leaving without updating. The title is fixed, and the message is a
 * string resource id the caller passes to newInstance. The id travels in the arguments bundle and
 * is read back while the dialog is built. Yes notifies the LeaveWithoutUpdatingDialogHost, and No
 * only closes the dialog.
 */
package com.dranoza.dranoza.ui.book.review.update

import android.app.Dialog
import android.os.Build
import android.os.Bundle

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.drive.dialogs.BaseUnmaskDialogFragment

import java.io.Serializable

private const val BUNDLE_MESSAGE_KEY = "BUNDLE_MESSAGE_KEY"

class LeaveWithoutUpdatingDialog : BaseUnmaskDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.dialog_leave_without_updating_title))
            .setMessage(
                arguments?.let { bundle ->
                    val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // From API 33 the typed getter is used. Older versions use the untyped
                        // call plus a safe cast, which gives null for a non-Int value.
                        bundle.getSerializable(BUNDLE_MESSAGE_KEY, Int::class.javaObjectType)
                    } else {
                        bundle.getSerializable(BUNDLE_MESSAGE_KEY) as? Int
                    }
                    // A missing or non-Int entry throws here, and missing arguments fail at the
                    // cast below.
                    requireNotNull(serializable)
                } as Int
            )
            .setNegativeButton(R.string.dialog_no, null)
            .setPositiveButton(R.string.dialog_yes) { _, _ ->
                val listener = when {
                    // The parent fragment takes precedence, and the activity is asked only when
                    // there is no parent fragment.
                    parentFragment == null && activity is LeaveWithoutUpdatingDialogHost -> activity as LeaveWithoutUpdatingDialogHost
                    parentFragment is LeaveWithoutUpdatingDialogHost -> parentFragment as LeaveWithoutUpdatingDialogHost
                    else -> null
                }

                listener?.onLeaveWithoutUpdatingClicked()
            }
            .create()

    companion object Creator {
        fun newInstance(@StringRes message: Int) =
            LeaveWithoutUpdatingDialog().apply {
                arguments = Bundle().apply {
                    putInt(BUNDLE_MESSAGE_KEY, message)
                }
            }
    }
}
