/*
 * Shows an alert warning about a charge delay with two buttons. Dismiss only closes it. Retry
 * casts the hosting activity to RefreshDriverDialogHost and calls onTryAgainButtonClicked, so any
 * activity that shows this dialog must implement that interface.
 */
package com.dranoza.dranoza.ui.account

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import com.dranoza.dranoza.R

@Instrumented
class RefreshDriverDialog : DialogFragment() {

    companion object Creator {
        fun newInstance() = RefreshDriverDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        alertDialogBuilder.apply {
            setMessage(R.string.charge_delay_warning)
            // A null listener means this button does nothing beyond closing the dialog.
            setNegativeButton(R.string.refresh_account_dismiss, null)
            setPositiveButton(R.string.refresh_account) { _, _ ->
                (requireActivity() as RefreshDriverDialogHost).onTryAgainButtonClicked()
            }
        }

        return alertDialogBuilder.create()
    }

}
