/*
 * Builds a confirmation with no title and a fixed message. Its positive button reports to an
 * UpdateWithoutCostsDialogHost, and its negative button only closes the dialog. It takes no
 * arguments, so newInstance is a plain constructor call.
 */
package com.dranoza.dranoza.ui.book.review.update

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.drive.dialogs.BaseUnmaskDialogFragment

class UpdateWithoutCostsDialog : BaseUnmaskDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.dialog_update_without_costs_title))
            .setPositiveButton(R.string.dialog_update_anyway) { _, _ ->
                val listener = when {
                    parentFragment == null && activity is UpdateWithoutCostsDialogHost -> activity as UpdateWithoutCostsDialogHost
                    parentFragment is UpdateWithoutCostsDialogHost -> parentFragment as UpdateWithoutCostsDialogHost
                    else -> null
                }

                listener?.onUpdateAnywayClicked()
            }
            .setNegativeButton(R.string.dialog_do_not_update) { _, _ -> }
            .create()

    companion object Creator {
        fun newInstance() = UpdateWithoutCostsDialog()
    }
}
