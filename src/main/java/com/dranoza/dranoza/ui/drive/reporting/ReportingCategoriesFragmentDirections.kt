/*
 * Supplies the three navigation actions out of the categories screen, each pairing a fixed action
 * id with a Bundle that carries the same ReportingNavigationRequest. The private constructor
 * leaves the class as a namespace. Callers get actions through the companion functions, which
 * return the plain NavDirections type. Each arguments Bundle uses the key "request" and the same
 * Parcelable-first serialization as ReportingCategoriesFragmentArgs.toBundle, so fromBundle can
 * read what these actions pass.
 */
package com.dranoza.dranoza.ui.drive.reporting

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import java.io.Serializable

/**
 * Directions holder class for [ReportingCategoriesFragment]
 */
class ReportingCategoriesFragmentDirections private constructor() {
    /**
     * Because this is a data class, two actions with equal requests are equal; the action id is
     * fixed per class and is not stored.
     */
    data class ReportingCategoriesToRatingBackAction(
        val request: ReportingNavigationRequest
    ) : NavDirections {
        override val actionId: Int
                get() = R.id.reporting_categories_to_rating_back_action

        /**
         * The getter builds a new Bundle on every read, so changing a returned Bundle does not
         * affect later reads. It throws UnsupportedOperationException if the request class is
         * neither Parcelable nor Serializable.
         */
        override val arguments: Bundle
                get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
                    result.putParcelable("request", this.request as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
                    result.putSerializable("request", this.request as Serializable)
                } else {
                    throw UnsupportedOperationException(ReportingNavigationRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Differs from the other two actions only in its action id; the Bundle content is built the
     * same way.
     */
    data class ReportingCategoriesToReportingHubAction(
        val request: ReportingNavigationRequest
    ) : NavDirections {
        override val actionId: Int
                get() = R.id.reporting_categories_to_reporting_hub_action

        override val arguments: Bundle
                get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
                    result.putParcelable("request", this.request as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
                    result.putSerializable("request", this.request as Serializable)
                } else {
                    throw UnsupportedOperationException(ReportingNavigationRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Targets the camera action id. Its arguments match the other actions, so one request object
     * can be forwarded unchanged to any of the three.
     */
    data class ReportingCategoriesToCameraAction(
        val request: ReportingNavigationRequest
    ) : NavDirections {
        override val actionId: Int
                get() = R.id.reporting_categories_to_camera_action

        override val arguments: Bundle
                get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
                    result.putParcelable("request", this.request as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
                    result.putSerializable("request", this.request as Serializable)
                } else {
                    throw UnsupportedOperationException(ReportingNavigationRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Each factory wraps the request in its matching action class and exposes it only as
         * NavDirections.
         */
        fun reportingCategoriesToRatingBackAction(request: ReportingNavigationRequest):
                NavDirections = ReportingCategoriesToRatingBackAction(request)

        fun reportingCategoriesToReportingHubAction(request: ReportingNavigationRequest):
                NavDirections = ReportingCategoriesToReportingHubAction(request)

        fun reportingCategoriesToCameraAction(request: ReportingNavigationRequest): NavDirections =
            ReportingCategoriesToCameraAction(request)
    }
}
