package com.dranoza.dranoza.ui

import android.os.Bundle

import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.home.CartAbandonmentProvider
import com.dranoza.dranoza.ui.shared.BaseDialogFragment

/**
 * Shows an informational dialog with one affirmative button. Confirming it clears the host
 * activity's cart-abandonment bundle and then closes the dialog.
 */
class CartAbandonmentCarUnavailableDialog : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.cart_abandonment_unavailable_dialog_header))
        setMessage(getString(R.string.cart_abandonment_unavailable_dialog_text))
        setAffirmative(R.string.cart_abandonment_unavailable_dialog_button_label)
        hideNegativeButton()
    }

    override fun handleAction() {
        (activity as CartAbandonmentProvider).cartAbandonmentBundle = null
        dismiss()
    }
}
