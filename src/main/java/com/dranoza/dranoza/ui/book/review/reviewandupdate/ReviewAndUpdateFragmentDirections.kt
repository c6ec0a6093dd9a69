/*
 * Builds the NavDirections values for the three actions that leave the review-and-update screen.
 * The companion methods are the entry points: the license action carries no arguments and uses
 * ActionOnlyNavDirections, while the insurance-options and overdue-balance actions each wrap a
 * single request object. Each of these two wrapper classes exposes a fixed action id and an
 * arguments getter that packs its request into a Bundle, stored as Parcelable if possible,
 * otherwise as Serializable.
 */
package com.dranoza.dranoza.ui.book.review.reviewandupdate

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.annotation.IdRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.book.review.protectionoptions.InsuranceOptionsNavigationRequest
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import java.io.Serializable

/**
 * The constructor is private and the class has no instance members, so it only serves as a
 * namespace for the nested action classes and the companion factories.
 */
class ReviewAndUpdateFragmentDirections private constructor() {
  data class ActionReviewAndUpdateToInsuranceOptions(
    public val insuranceOptions: InsuranceOptionsNavigationRequest,
  ) : NavDirections {
    @IdRes
    override val actionId: Int = R.id.action_review_and_update_to_insurance_options

    /**
     * The getter builds a fresh Bundle on every read, so changing a returned Bundle does not
     * affect this object or later reads.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
      val result = Bundle()
      // The key "insuranceOptions" must match the name the destination uses to read the argument;
      // Parcelable is tried before Serializable.
      if (Parcelable::class.java.isAssignableFrom(InsuranceOptionsNavigationRequest::class.java)) {
          result.putParcelable("insuranceOptions", this.insuranceOptions as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(InsuranceOptionsNavigationRequest::class.java)) {
          result.putSerializable("insuranceOptions", this.insuranceOptions as Serializable)
      } else {
          // Because the check looks at the class and not the instance, this exception is thrown on
          // every read of arguments or on none.
          throw UnsupportedOperationException(InsuranceOptionsNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public companion object {
    /**
     * CheckResult makes lint flag calls whose returned directions are discarded, since building a
     * direction on its own does nothing.
     */
    @CheckResult
    public fun actionReviewAndUpdateToUpdateLicense(): NavDirections =
        ActionOnlyNavDirections(R.id.action_review_and_update_to_update_license)

    @CheckResult
    public
        /**
         * Returns the data class behind the NavDirections interface, so two calls with equal
         * requests give equal directions.
         */
        fun actionReviewAndUpdateToInsuranceOptions(insuranceOptions: InsuranceOptionsNavigationRequest):
        NavDirections = ActionReviewAndUpdateToInsuranceOptions(insuranceOptions)

    @CheckResult
    public
        fun actionReviewAndUpdateToOverdueBalance(overdueBalanceRequest: OverdueBalanceNavigationRequest):
        NavDirections = ActionReviewAndUpdateToOverdueBalance(overdueBalanceRequest)
  }

  data class ActionReviewAndUpdateToOverdueBalance(
    public val overdueBalanceRequest: OverdueBalanceNavigationRequest,
  ) : NavDirections {
    @IdRes
    override val actionId: Int = R.id.action_Review_and_update_to_overdue_balance

    /**
     * As with the insurance action, each read of this property builds a new Bundle holding only
     * the one request.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
      val result = Bundle()
      // Stored under "overdueBalanceRequest", which is also the factory parameter's name; a reader
      // must use this exact key.
      if (Parcelable::class.java.isAssignableFrom(OverdueBalanceNavigationRequest::class.java)) {
          result.putParcelable("overdueBalanceRequest", this.overdueBalanceRequest as Parcelable)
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
}
