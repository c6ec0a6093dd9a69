/*
 * Shows a one-button alert that a car cannot be unlocked. The message is supplied by the caller,
 * or defaults to one saying the car is not near you. Pressing the button tells the parent
 * fragment.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.os.Bundle
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.drive.report.dialogs.BUNDLE_MESSAGE
import com.dranoza.dranoza.ui.shared.BaseAlertDialogFragment

class UseZipcardDialogFragment : BaseAlertDialogFragment(true) {

    fun newInstance(message: String): UseZipcardDialogFragment {
        val dialogFragment = UseZipcardDialogFragment()
        val extras = Bundle()
        extras.putString(BUNDLE_MESSAGE, message)
        dialogFragment.arguments = extras
        return dialogFragment
    }

    override fun handleAction() {
        (parentFragment as UseZipcardDialogDismissedListener).useZipcardDialogDismissed()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(getString(R.string.cannot_unlock_car))
        setMessage(arguments?.getString(BUNDLE_MESSAGE) ?: getString(R.string.this_car_not_near_you))
        setAffirmative(R.string.dialog_ok)
        hideNegativeButton()
    }
}
