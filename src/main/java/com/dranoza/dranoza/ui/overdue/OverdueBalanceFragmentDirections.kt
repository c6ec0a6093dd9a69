/*
 * Builds navigation directions for the overdue balance screen. The private constructor leaves the
 * companion factory as the only entry point.
 */
package com.dranoza.dranoza.ui.overdue

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dranoza.dranoza.R

class OverdueBalanceFragmentDirections private constructor() {
  companion object {
    /**
     * The returned action carries no arguments.
     */
    fun actionOverdueBalanceToPaymentMethod(): NavDirections =
        ActionOnlyNavDirections(R.id.action_overdue_balance_to_payment_method)
  }
}
