/*
 * Turns typed arguments into navigation requests: each nested data class pairs a navigation action
 * id with a Bundle built from its properties, and the companion functions are the only way callers
 * create them. Reading `arguments` builds a fresh Bundle each time. For each value it checks the
 * declared type: if that type is Parcelable it is stored with putParcelable, otherwise if it is
 * Serializable it is stored with putSerializable, otherwise an UnsupportedOperationException is
 * thrown. Each string key is the name the receiving side must look up to read the value back.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayNavigationData
import com.dranoza.dranoza.ui.book.review.vehiclefeatures.VehicleFeatures
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import java.io.Serializable

/**
 * The private constructor means the outer class is never instantiated; it only groups the nested
 * direction classes and the companion factories.
 */
class VehicleDetailsFragmentDirections private constructor() {
    /**
     * Being a data class gives value equality, so two instances built from equal trackingSource
     * and vehicleFeatures compare equal.
     */
    data class ActionDetailsToVehicleFeatures(
        val trackingSource: EventAttribute,
        val vehicleFeatures: VehicleFeatures
    ) : NavDirections {
        /**
         * Resource id of the navigation action that a navigation controller resolves when handed
         * this object.
         */
        override val actionId: Int = R.id.action_details_to_vehicle_features

        /**
         * The getter does no caching, so every read of `arguments` repeats the type checks and
         * allocates a new Bundle.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test runs on the declared class EventAttribute, not on the runtime instance,
                // so every instance takes the same branch; a type implementing both interfaces
                // goes through putParcelable because this branch is checked first.
                if (Parcelable::class.java.isAssignableFrom(EventAttribute::class.java)) {
                    result.putParcelable("trackingSource", this.trackingSource as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EventAttribute::class.java)) {
                    result.putSerializable("trackingSource", this.trackingSource as Serializable)
                } else {
                    // When neither interface applies, constructing the object still succeeds; the
                    // exception surfaces only when `arguments` is read.
                    throw UnsupportedOperationException(EventAttribute::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Checked only after trackingSource was stored; if the trackingSource check had
                // thrown, this line would never run.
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

    /**
     * Carries one value, stored under the key "reviewAndPayDetails".
     */
    data class ActionDetailsToReviewPay(
        val reviewAndPayDetails: ReviewAndPayNavigationData
    ) : NavDirections {
        override val actionId: Int = R.id.action_details_to_review_pay

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same declared-type rule as above: Parcelable is tried before Serializable.
                if (Parcelable::class.java.isAssignableFrom(ReviewAndPayNavigationData::class.java)) {
                    result.putParcelable("reviewAndPayDetails",
                            this.reviewAndPayDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReviewAndPayNavigationData::class.java)) {
                    result.putSerializable("reviewAndPayDetails",
                            this.reviewAndPayDetails as Serializable)
                } else {
                    throw UnsupportedOperationException(ReviewAndPayNavigationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Uses the same "reviewAndPayDetails" key as ActionDetailsToReviewPay plus a "trip" entry, so
     * the receiver reads two keys from one Bundle.
     */
    data class ActionDetailsToReviewUpdate(
        val trip: Trip,
        val reviewAndPayDetails: ReviewAndPayNavigationData
    ) : NavDirections {
        override val actionId: Int = R.id.action_details_to_review_update

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Trip is written first; an exception here stops the getter before
                // reviewAndPayDetails is examined.
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
                    result.putParcelable("trip", this.trip as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    result.putSerializable("trip", this.trip as Serializable)
                } else {
                    throw UnsupportedOperationException(Trip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(ReviewAndPayNavigationData::class.java)) {
                    result.putParcelable("reviewAndPayDetails",
                            this.reviewAndPayDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReviewAndPayNavigationData::class.java)) {
                    result.putSerializable("reviewAndPayDetails",
                            this.reviewAndPayDetails as Serializable)
                } else {
                    throw UnsupportedOperationException(ReviewAndPayNavigationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Wraps a single OverdueBalanceNavigationRequest under the key "overdueBalanceRequest".
     */
    data class ActionAccountToOverdueBalance(
        val overdueBalanceRequest: OverdueBalanceNavigationRequest
    ) : NavDirections {
        override val actionId: Int = R.id.action_account_to_overdue_balance

        override val arguments: Bundle
            get() {
                val result = Bundle()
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
     * Each factory declares the interface NavDirections as its return type, so callers depend only
     * on actionId and arguments rather than on the concrete data class.
     */
    companion object {
        fun actionDetailsToVehicleFeatures(
            trackingSource: EventAttribute,
            vehicleFeatures: VehicleFeatures
        ): NavDirections = ActionDetailsToVehicleFeatures(trackingSource, vehicleFeatures)

        fun actionDetailsToReviewPay(reviewAndPayDetails: ReviewAndPayNavigationData): NavDirections
                = ActionDetailsToReviewPay(reviewAndPayDetails)

        /**
         * Argument order matches the constructor: trip first, then reviewAndPayDetails.
         */
        fun actionDetailsToReviewUpdate(trip: Trip, reviewAndPayDetails: ReviewAndPayNavigationData): NavDirections
                = ActionDetailsToReviewUpdate(trip, reviewAndPayDetails)

        /**
         * Forwards its single argument unchanged to the ActionAccountToOverdueBalance constructor.
         */
        fun actionAccountToOverdueBalance(overdueBalanceRequest: OverdueBalanceNavigationRequest): NavDirections
                = ActionAccountToOverdueBalance(overdueBalanceRequest)
    }
}
