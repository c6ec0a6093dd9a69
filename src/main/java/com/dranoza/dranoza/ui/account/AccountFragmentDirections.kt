/*
 * Defines navigation actions leaving the account screen, each pairing a destination action id with
 * an arguments Bundle. Actions without arguments are built by companion factories as
 * ActionOnlyNavDirections. Actions with arguments are data classes whose arguments getter builds a
 * new Bundle on every read, storing each property under a key equal to its name. The companion
 * factories use the same defaults as the data classes they construct.
 */
package com.dranoza.dranoza.ui.account

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest

import java.io.Serializable

class AccountFragmentDirections private constructor() {
  data class ActionAccountToGlobalHelp(
    public val helpCenterUrl: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_account_to_global_help

    public override val arguments: Bundle
      get() {
        // A new Bundle per access means callers that modify the returned Bundle don't change later
        // reads.
        val result = Bundle()
        result.putString("helpCenterUrl", this.helpCenterUrl)
        return result
      }
  }

  data class ActionAccountToOverdueBalance(
    public val overdueBalanceRequest: OverdueBalanceNavigationRequest,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_account_to_overdue_balance

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch is chosen from the declared class, not the runtime object. Parcelable is
        // tried before Serializable. If the class implements neither, the exception is thrown only
        // when arguments is read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(OverdueBalanceNavigationRequest::class.java)) {
          result.putParcelable("overdueBalanceRequest",
              this.overdueBalanceRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OverdueBalanceNavigationRequest::class.java)) {
          result.putSerializable("overdueBalanceRequest",
              this.overdueBalanceRequest as Serializable)
        } else {
          throw UnsupportedOperationException(OverdueBalanceNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Defaults to true, unlike ActionToWallet, whose flag defaults to false.
   */
  data class ActionToDrivingCredit(
    public val fromAccount: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_driving_credit

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromAccount", this.fromAccount)
        return result
      }
  }

  data class ActionToWallet(
    public val fromPayment: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_wallet

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromPayment", this.fromPayment)
        return result
      }
  }

  /**
   * Entry points for navigation. The argument-free factories return ActionOnlyNavDirections, so
   * their destinations receive no arguments.
   */
  public companion object {
    public fun actionAccountToUpdateLicense(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_to_update_license)

    public fun actionToPersonalInfo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_personal_info)

    public fun actionToNotificationSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_notification_settings)

    public fun actionAccountToPaymentMethod(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_to_payment_method)

    public fun actionToWallet(fromPayment: Boolean = false): NavDirections =
        ActionToWallet(fromPayment)

    public fun actionToPrivacyLegal(): NavDirections = ActionOnlyNavDirections(R.id.action_to_privacy_legal)

    public fun actionToDrivingCredit(fromAccount: Boolean = true): NavDirections =
        ActionToDrivingCredit(fromAccount)

    public fun actionAccountToGlobalHelp(helpCenterUrl: String): NavDirections =
        ActionAccountToGlobalHelp(helpCenterUrl)

    /**
     * Any Parcelable or Serializable handling is deferred to
     * ActionAccountToOverdueBalance.arguments.
     */
    public fun actionAccountToOverdueBalance(overdueBalanceRequest:
        OverdueBalanceNavigationRequest): NavDirections = ActionAccountToOverdueBalance(overdueBalanceRequest)
  }
}
