/*
 * Describes four navigations away from the reporting gallery, to the camera, rating, reporting hub
 * and trip-completed screens, each carrying one request object. Each class pairs a fixed action id
 * with an arguments Bundle that holds the request under the key "request". Callers obtain them
 * through the companion factories and hand the result to a navigation controller, which reads
 * actionId and arguments. The Bundle is packed only when arguments is read, so an unsupported
 * request type fails at that point, not when the object is constructed.
 */
package com.dranoza.dranoza.ui.drive.reporting

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.drive.rating.TripCompletedNavigationRequest
import java.io.Serializable

/**
 * The private constructor leaves the nested classes and companion factories as the only way in;
 * the outer class itself is never instantiated.
 */
class ReportingGalleryFragmentDirections private constructor() {
    /**
     * As a data class, two instances with equal requests compare equal and share a hash code.
     */
    data class ReportingGalleryToCameraAction(
        val request: ReportingNavigationRequest,
    ) : NavDirections {
        /**
         * The id picks which navigation edge is followed; the three reporting actions take the
         * same request type but each uses its own id.
         */
        override val actionId: Int = R.id.reporting_gallery_to_camera_action

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // The getter builds a new Bundle on every read, so changing it has no effect on
                // later reads.
                val result = Bundle()
                // The check uses the declared class, not the runtime class of request, so the
                // branch is the same for every instance. Parcelable is tested first, so a type
                // implementing both interfaces goes in as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
                    result.putParcelable("request", this.request as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
                    result.putSerializable("request", this.request as Serializable)
                } else {
                    // The exception comes from reading arguments, typically during navigation, not
                    // from building the action.
                    throw UnsupportedOperationException(ReportingNavigationRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ReportingGalleryToRatingAction(
        val request: ReportingNavigationRequest,
    ) : NavDirections {
        override val actionId: Int = R.id.reporting_gallery_to_rating_action

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
                    result.putParcelable("request", this.request as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
                    result.putSerializable("request", this.request as Serializable)
                } else {
                    throw UnsupportedOperationException(ReportingNavigationRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ReportingGalleryToReportingHubAction(
        val request: ReportingNavigationRequest,
    ) : NavDirections {
        override val actionId: Int = R.id.reporting_gallery_to_reporting_hub_action

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
                    result.putParcelable("request", this.request as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
                    result.putSerializable("request", this.request as Serializable)
                } else {
                    throw UnsupportedOperationException(ReportingNavigationRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Unlike the other three actions, this one carries a TripCompletedNavigationRequest, but it
     * stores it under the same "request" key.
     */
    data class ReportingGalleryToTripCompleted(
        val request: TripCompletedNavigationRequest,
    ) : NavDirections {
        override val actionId: Int = R.id.reporting_gallery_to_trip_completed

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TripCompletedNavigationRequest::class.java)) {
                    result.putParcelable("request", this.request as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TripCompletedNavigationRequest::class.java)) {
                    result.putSerializable("request", this.request as Serializable)
                } else {
                    throw UnsupportedOperationException(TripCompletedNavigationRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Each factory returns the plain NavDirections type, so callers depend only on actionId
         * and arguments, not on the concrete class.
         */
        fun reportingGalleryToCameraAction(request: ReportingNavigationRequest):
            NavDirections = ReportingGalleryToCameraAction(request)

        fun reportingGalleryToRatingAction(request: ReportingNavigationRequest):
            NavDirections = ReportingGalleryToRatingAction(request)

        fun reportingGalleryToReportingHubAction(request: ReportingNavigationRequest):
            NavDirections = ReportingGalleryToReportingHubAction(request)

        fun reportingGalleryToTripCompleted(request: TripCompletedNavigationRequest):
            NavDirections = ReportingGalleryToTripCompleted(request)
    }
}
