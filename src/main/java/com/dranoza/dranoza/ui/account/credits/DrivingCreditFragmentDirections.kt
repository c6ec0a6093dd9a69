/*
 * Exposes only a factory for the argument-free actionToRedeemPromo navigation action. The private
 * constructor prevents instances.
 */
package com.dranoza.dranoza.ui.account.credits

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dranoza.dranoza.R

class DrivingCreditFragmentDirections private constructor() {
  companion object {
    fun actionToRedeemPromo(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToRedeemPromo)
  }
}
