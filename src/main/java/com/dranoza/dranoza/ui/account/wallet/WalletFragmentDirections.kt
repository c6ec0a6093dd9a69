/*
 * Builds the navigation actions that leave the wallet destination; the outer class cannot be
 * instantiated and is used through its companion factories.
 */
package com.dranoza.dranoza.ui.account.wallet

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R

class WalletFragmentDirections private constructor() {
  data class ActionWalletToDrivingCredit(
    val fromAccount: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_wallet_to_driving_credit

    /**
     * Rebuilt on every access from fromAccount; for example, fromAccount = true gives a bundle
     * whose "fromAccount" entry is true.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromAccount", this.fromAccount)
        return result
      }
  }

  companion object {
    /**
     * This action carries no arguments, so ActionOnlyNavDirections with just the action id is
     * enough.
     */
    fun actionWalletToOverdueBalance(): NavDirections = ActionOnlyNavDirections(R.id.action_wallet_to_overdue_balance)

    fun actionWalletToDrivingCredit(fromAccount: Boolean = false): NavDirections = ActionWalletToDrivingCredit(fromAccount)
  }
}
