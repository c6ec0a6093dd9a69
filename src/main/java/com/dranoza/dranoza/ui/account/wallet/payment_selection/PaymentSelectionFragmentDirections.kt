/*
 * Creates navigation actions out of the payment selection screen: one goes to the wallet with a
 * fromPayment flag, the other goes to the overdue balance screen with no arguments. Only the
 * companion factories create them.
 */
package com.dranoza.dranoza.ui.account.wallet.payment_selection

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R

class PaymentSelectionFragmentDirections private constructor() {

    data class ActionPaymentSelectionToWallet(
        val fromPayment: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_payment_selection_to_wallet

        override val arguments: Bundle
            get() = Bundle().apply {
                // A fresh Bundle is built on each read, and the destination must read this same
                // key.
                putBoolean("fromPayment", fromPayment)
            }
    }

    companion object {
        fun actionPaymentSelectionToWallet(fromPayment: Boolean = true): NavDirections =
            ActionPaymentSelectionToWallet(fromPayment)

        fun actionPaymentSelectionToOverdueBalance(): NavDirections =
            ActionOnlyNavDirections(R.id.action_payment_selection_to_overdue_balance)
    }
}
