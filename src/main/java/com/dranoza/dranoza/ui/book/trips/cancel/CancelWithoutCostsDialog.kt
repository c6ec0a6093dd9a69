/*
 * Configures a two-button alert on the shared base dialog, setting its title, message and both
 * button labels in onCreate. It forwards its action to a CancelWithoutCostsHost.
 */
package com.dranoza.dranoza.ui.book.trips.cancel

import android.os.Bundle

import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.shared.BaseAlertDialogFragment

class CancelWithoutCostsDialog : BaseAlertDialogFragment(true) {

    override fun handleAction() {
        // The parent fragment is checked first. The activity counts only when the dialog has no
        // parent fragment, and otherwise nothing is called.
        val listener = when {
            parentFragment == null && activity is CancelWithoutCostsHost -> activity as CancelWithoutCostsHost
            parentFragment is CancelWithoutCostsHost -> parentFragment as CancelWithoutCostsHost
            else -> null
        }

        listener?.onCancelAnywayButtonClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.dialog_cancel_without_costs_title))
        setMessage(getString(R.string.dialog_cancel_without_costs_message))
        setAffirmative(R.string.dialog_cancel_anyway)
        setDismissive(R.string.dialog_do_not_cancel)
    }

    companion object Creator {
        fun newInstance(): CancelWithoutCostsDialog = CancelWithoutCostsDialog()
    }
}
