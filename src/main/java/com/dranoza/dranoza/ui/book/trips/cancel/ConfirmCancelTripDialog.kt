/*
 * A yes/no trip-cancellation prompt on the shared alert base, with its title and button labels set
 * in onCreate and no message. The positive and negative handlers report to the same
 * ConfirmCancelTripDialogListener, passing true or false. The host therefore hears either answer
 * through one method.
 */
package com.dranoza.dranoza.ui.book.trips.cancel

import android.os.Bundle

import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.shared.BaseAlertDialogFragment

class ConfirmCancelTripDialog : BaseAlertDialogFragment(true) {

    override fun handleAction() {
        // The parent fragment is checked first, and the activity only when there is no parent
        // fragment. Without a listener the answer is dropped.
        val listener = when {
            parentFragment == null && activity is ConfirmCancelTripDialogListener -> activity as ConfirmCancelTripDialogListener
            parentFragment is ConfirmCancelTripDialogListener -> parentFragment as ConfirmCancelTripDialogListener
            else -> null
        }

        listener?.cancelTripConfirmed(true)
    }

    override fun handleNegativeAction() {
        val listener = when {
            parentFragment == null && activity is ConfirmCancelTripDialogListener -> activity as ConfirmCancelTripDialogListener
            parentFragment is ConfirmCancelTripDialogListener -> parentFragment as ConfirmCancelTripDialogListener
            else -> null
        }

        listener?.cancelTripConfirmed(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.confirm_cancel_trip_dialog_title))
        setAffirmative(R.string.dialog_yes)
        setDismissive(R.string.dialog_no)
    }

    companion object Creator {
        fun newInstance(): ConfirmCancelTripDialog = ConfirmCancelTripDialog()
    }
}
