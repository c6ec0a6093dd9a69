package com.dranoza.dranoza.ui.account.adyen

import com.dranoza.dranoza.ui.account.wallet.WalletActionType

/**
 * Implemented by the screen (activity or parent fragment) that opens [AdyenPaymentMethodDialog];
 * the dialog reports the outcome of the payment-method update through it.
 */
interface AdyenPaymentMethodDialogHost {

    /** A payment method was added or updated: the host reloads what it shows. */
    fun refreshPageOnPaymentMethodUpdate()

    /** The card was declined. Hosts that show a declined-card dialog override this. */
    fun showCardDeclinedDialog() {}

    /** The update failed. Hosts that show an error for [type] override this. */
    fun showErrorOnUpdate(type: WalletActionType) {}
}
