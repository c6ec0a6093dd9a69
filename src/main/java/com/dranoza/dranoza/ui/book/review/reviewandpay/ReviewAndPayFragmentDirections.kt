/*
 * Builds the navigation actions that leave the review-and-pay screen, each pairing a destination
 * action id with its arguments. Callers use the companion factories, which return either a bare
 * ActionOnlyNavDirections or one of the nested data classes holding typed arguments. Each data
 * class builds a fresh Bundle whenever arguments is read. It stores an object argument as
 * Parcelable when its type allows, otherwise as Serializable, and throws if neither applies. The
 * key strings written here must match the names the target destination reads.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionNavigationRequest
import com.dranoza.dranoza.ui.book.review.protectionoptions.InsuranceOptionsNavigationRequest
import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveNavigationData
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest

import java.io.Serializable

/**
 * The private constructor means the class only groups the nested actions and companion factories
 * and is never instantiated.
 */
class ReviewAndPayFragmentDirections private constructor() {
  /**
   * Carries the first-drive data plus a deep-link flag; as a data class, two instances with equal
   * fields compare equal.
   */
  data class ActionReviewAndPayToFirstDrive(
    val data: FirstDriveNavigationData,
    val fromDeepLink: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_review_and_pay_to_first_drive

    /**
     * This is computed on every read, so each access returns a new Bundle built from the current
     * field values.
     */
    override val arguments: Bundle
      /**
       * Silences the cast warning; the isAssignableFrom checks below let each cast run only when
       * the type really implements that interface.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(FirstDriveNavigationData::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FirstDriveNavigationData::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          // Reached only when the argument type implements neither interface, so reading arguments
          // fails here rather than producing an unreadable Bundle.
          throw UnsupportedOperationException(FirstDriveNavigationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // With the default, ActionReviewAndPayToFirstDrive(data) yields a Bundle holding "data"
        // and "fromDeepLink" = false.
        result.putBoolean("fromDeepLink", this.fromDeepLink)
        return result
      }
  }

  data class ActionReviewAndPayToInsuranceOptions(
    val insuranceOptions: InsuranceOptionsNavigationRequest
  ) : NavDirections {
    override val actionId: Int = R.id.action_review_and_pay_to_insurance_options

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(InsuranceOptionsNavigationRequest::class.java)) {
          result.putParcelable("insuranceOptions", this.insuranceOptions as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InsuranceOptionsNavigationRequest::class.java)) {
          result.putSerializable("insuranceOptions", this.insuranceOptions as Serializable)
        } else {
          throw UnsupportedOperationException(InsuranceOptionsNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionReviewAndPayToOverdueBalance(
    val overdueBalanceRequest: OverdueBalanceNavigationRequest
  ) : NavDirections {
    override val actionId: Int = R.id.action_review_and_pay_to_overdue_balance

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The call spans two lines but keeps the same Parcelable-then-Serializable order, under
        // the key overdueBalanceRequest.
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

  data class ActionReviewAndPayToPromotion(
    val promotionDetails: PromotionNavigationRequest
  ) : NavDirections {
    override val actionId: Int = R.id.action_review_and_pay_to_promotion

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PromotionNavigationRequest::class.java)) {
          result.putParcelable("promotionDetails", this.promotionDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromotionNavigationRequest::class.java)) {
          result.putSerializable("promotionDetails", this.promotionDetails as Serializable)
        } else {
          throw UnsupportedOperationException(PromotionNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Takes only a boolean, so arguments needs no type check; ActionReviewAndPayToWallet() puts
   * "fromPayment" = true.
   */
  data class ActionReviewAndPayToWallet(
    val fromPayment: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_review_and_pay_to_wallet

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putBoolean("fromPayment", this.fromPayment)
        return result
      }
  }

  /**
   * The factories keep the same defaults as the data classes, and actions without arguments return
   * ActionOnlyNavDirections, whose argument Bundle is empty.
   */
  companion object {
    public fun actionReviewAndPayToPaymentSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.action_review_and_pay_to_payment_selection)

    public fun actionReviewPayToUpdateLicense(): NavDirections =
        ActionOnlyNavDirections(R.id.action_review_pay_to_update_license)

    /**
     * Returns the data class typed as NavDirections, so callers reach its fields only by casting.
     */
    public fun actionReviewAndPayToFirstDrive(data: FirstDriveNavigationData,
        fromDeepLink: Boolean = false): NavDirections = ActionReviewAndPayToFirstDrive(data,
        fromDeepLink)

    public fun actionReviewAndPayToInsuranceOptions(insuranceOptions: InsuranceOptionsNavigationRequest):
        NavDirections = ActionReviewAndPayToInsuranceOptions(insuranceOptions)

    public fun actionReviewAndPayToOverdueBalance(overdueBalanceRequest: OverdueBalanceNavigationRequest):
        NavDirections = ActionReviewAndPayToOverdueBalance(overdueBalanceRequest)

    public fun actionReviewAndPayToPromotion(promotionDetails: PromotionNavigationRequest):
        NavDirections = ActionReviewAndPayToPromotion(promotionDetails)

    public fun actionReviewAndPayToWallet(fromPayment: Boolean = true): NavDirections =
        ActionReviewAndPayToWallet(fromPayment)
  }
}
