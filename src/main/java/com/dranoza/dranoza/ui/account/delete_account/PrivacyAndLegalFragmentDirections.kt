/*
 * Supplies the navigation directions for two actions: privacy-and-legal to cancellation, and
 * account cancellation to delete account. Each is an argument-free NavDirections, and the class
 * itself can't be instantiated.
 */
package com.dranoza.dranoza.ui.account.delete_account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dranoza.dranoza.R

class PrivacyAndLegalFragmentDirections private constructor() {
    companion object {
        fun actionPrivacyAndLegalToCancellation(): NavDirections =
            ActionOnlyNavDirections(R.id.action_privacy_and_legal_to_cancellation)

        fun actionAccountCancellationToDeleteAccount(): NavDirections =
            ActionOnlyNavDirections(R.id.action_account_cancellation_to_delete_account)
    }
}
