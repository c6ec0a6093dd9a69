/*
 * Shows a modal alert asking the user to update their payment method. The OK and Cancel actions
 * are forwarded to the constructor's lambdas, which default to doing nothing.
 */
package com.dranoza.dranoza.ui.account

import android.os.Bundle
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.shared.BaseAlertDialogFragment

class PreAuthWarning(
        private val callback: () -> Unit = {},
        private val handleNegativeCallback: () -> Unit = {}
) : BaseAlertDialogFragment(unmask = true) {

    override fun handleAction() {
        callback.invoke()
    }

    override fun handleNegativeAction() {
        handleNegativeCallback()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(getString(R.string.update_payment_method))
        setMessage(getString(R.string.preauth_warning))
        // Back presses and outside taps do not dismiss it, so the user has to pick an action.
        isCancelable = false
        setAffirmative(R.string.dialog_ok)
        setDismissive(R.string.cancel)
    }

}
