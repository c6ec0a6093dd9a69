/*
 * Builds the navigation requests for each destination reachable from the flex review-and-pay
 * screen, each pairing an action id with an argument Bundle. Callers use the companion factory
 * methods, which return the matching data class, or a plain action when there are no arguments.
 * Each arguments getter builds a new Bundle on every read. Booleans are stored directly; object
 * arguments are stored as Parcelable or Serializable depending on their declared class, and the
 * getter throws if neither applies. Being data classes, two requests with equal arguments compare
 * equal.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.book.review.reviewandreserve.SearchSelectionDetails
import com.dranoza.dranoza.ui.book.review.vehiclefeatures.VehicleFeatures
import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveNavigationData
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import java.io.Serializable

/**
 * The private constructor stops callers from creating this class, so they reach the nested types
 * only through the companion factories.
 */
class FlexReviewAndPayFragmentDirections private constructor() {
  data class ActionFlexReviewAndPayToWallet(
    val fromPayment: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_flex_review_and_pay_to_wallet

    /**
     * A new Bundle is built on each access, so changing a returned Bundle does not affect this
     * object; for example, fromPayment = true yields a Bundle whose "fromPayment" entry is true.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromPayment", this.fromPayment)
        return result
      }
  }

  data class ActionFlexToOverdueBalance(
    val overdueBalanceRequest: OverdueBalanceNavigationRequest
  ) : NavDirections {
    override val actionId: Int = R.id.action_flex_to_overdue_balance

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is on the declared class, not the runtime object, so the branch is the same for
        // every instance. Parcelable is tried first, so a type that implements both interfaces is
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OverdueBalanceNavigationRequest::class.java)) {
          result.putParcelable("overdueBalanceRequest",
              this.overdueBalanceRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OverdueBalanceNavigationRequest::class.java)) {
          result.putSerializable("overdueBalanceRequest",
              this.overdueBalanceRequest as Serializable)
        } else {
          // Reached only when the declared type implements neither interface, and then no Bundle
          // is returned. The message mentions Enum, but enums are Serializable and would take the
          // branch above.
          throw UnsupportedOperationException(OverdueBalanceNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionFlexToFirstDrive(
    val `data`: FirstDriveNavigationData,
    val fromDeepLink: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_flex_to_first_drive

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // data goes in under the same Parcelable-then-Serializable rule before the flag is added.
        // fromDeepLink is always written, defaulting to false.
        if (Parcelable::class.java.isAssignableFrom(FirstDriveNavigationData::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FirstDriveNavigationData::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(FirstDriveNavigationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("fromDeepLink", this.fromDeepLink)
        return result
      }
  }

  data class ActionFlexToVehicleFeatures(
    val trackingSource: EventAttribute,
    val vehicleFeatures: VehicleFeatures
  ) : NavDirections {
    override val actionId: Int = R.id.action_flex_to_vehicle_features

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The two object arguments are checked one after the other; if either check fails, the
        // getter throws and the whole Bundle is lost.
        if (Parcelable::class.java.isAssignableFrom(EventAttribute::class.java)) {
          result.putParcelable("trackingSource", this.trackingSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EventAttribute::class.java)) {
          result.putSerializable("trackingSource", this.trackingSource as Serializable)
        } else {
          throw UnsupportedOperationException(EventAttribute::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(VehicleFeatures::class.java)) {
          result.putParcelable("vehicleFeatures", this.vehicleFeatures as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VehicleFeatures::class.java)) {
          result.putSerializable("vehicleFeatures", this.vehicleFeatures as Serializable)
        } else {
          throw UnsupportedOperationException(VehicleFeatures::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionDetailToCostEstimate(
    val searchselectiondetails: SearchSelectionDetails
  ) : NavDirections {
    override val actionId: Int = R.id.action_detail_to_cost_estimate

    override val arguments: Bundle
      get() {
        // The Bundle holds only the single "searchselectiondetails" entry, stored under its
        // lowercase key as declared.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SearchSelectionDetails::class.java)) {
          result.putParcelable("searchselectiondetails", this.searchselectiondetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchSelectionDetails::class.java)) {
          result.putSerializable("searchselectiondetails",
              this.searchselectiondetails as Serializable)
        } else {
          throw UnsupportedOperationException(SearchSelectionDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The default of false matches the data class default, so callers may leave the flag out.
     */
    public fun actionFlexReviewAndPayToWallet(fromPayment: Boolean = false): NavDirections =
        ActionFlexReviewAndPayToWallet(fromPayment)

    /**
     * This action takes no arguments, so ActionOnlyNavDirections carries just the id and an empty
     * Bundle.
     */
    public fun actionFlexToUpdateLicense(): NavDirections =
        ActionOnlyNavDirections(R.id.action_flex_to_update_license)

    public fun actionFlexToOverdueBalance(overdueBalanceRequest: OverdueBalanceNavigationRequest):
        NavDirections = ActionFlexToOverdueBalance(overdueBalanceRequest)

    /**
     * The data argument is required, while fromDeepLink defaults to false.
     */
    public fun actionFlexToFirstDrive(`data`: FirstDriveNavigationData, fromDeepLink: Boolean =
        false): NavDirections = ActionFlexToFirstDrive(data, fromDeepLink)

    /**
     * Both arguments are required and are passed straight into the data class in the same order.
     */
    public fun actionFlexToVehicleFeatures(trackingSource: EventAttribute,
        vehicleFeatures: VehicleFeatures): NavDirections =
        ActionFlexToVehicleFeatures(trackingSource, vehicleFeatures)

    public fun actionDetailToCostEstimate(searchselectiondetails: SearchSelectionDetails):
        NavDirections = ActionDetailToCostEstimate(searchselectiondetails)
  }
}
