/*
 * Supplies the argument-free navigation action from account cancellation to account deletion,
 * reached only through the companion.
 */
package com.dranoza.dranoza.ui.account.delete_account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R

class AccountCancellationFragmentDirections private constructor() {
  companion object {
    fun actionAccountCancellationToDeleteAccount(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_cancellation_to_delete_account)
  }
}
