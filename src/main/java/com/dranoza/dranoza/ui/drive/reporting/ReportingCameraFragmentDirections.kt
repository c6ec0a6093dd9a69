/*
 * Defines the four navigation routes out of the camera screen, each pairing a navigation action id
 * with an argument bundle. The fragment gets them only through the companion factories, which
 * return them typed as NavDirections for its navigate helper. Each route carries a single request
 * under the key "request". The request is written as Parcelable when its class implements
 * Parcelable, as Serializable when it does not, and any other class throws
 * UnsupportedOperationException. The private constructor means the type is only a namespace for
 * the routes and factories.
 */
package com.dranoza.dranoza.ui.drive.reporting

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CallSuper
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.drive.rating.TripCompletedNavigationRequest
import java.io.Serializable

class ReportingCameraFragmentDirections private constructor() {
  /**
   * Route to the gallery, used by both the Next button and the back path when the request came
   * from the gallery.
   */
  data class ReportingCameraToGalleryAction(
    val request: ReportingNavigationRequest
  ) : NavDirections {
    public override val actionId: Int = R.id.reporting_camera_to_gallery_action

    /**
     * Builds a fresh Bundle on every read, so changes to a returned bundle do not affect the
     * route.
     */
    public override val arguments: Bundle
      @CallSuper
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
   * Back route to the categories screen, taken when the request's navigation source is CATEGORIES.
   */
  data class ReportingCameraToCategoriesBackAction(
    val request: ReportingNavigationRequest
  ) : NavDirections {
    public override val actionId: Int = R.id.reporting_camera_to_categories_back_action

    public override val arguments: Bundle
      @CallSuper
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
   * Route to the trip-completed screen; unlike the others it carries a
   * TripCompletedNavigationRequest, encoded by the same rules.
   */
  data class ReportingCameraToTripCompleted(
    val request: TripCompletedNavigationRequest
  ) : NavDirections {
    public override val actionId: Int = R.id.reporting_camera_to_trip_completed

    public override val arguments: Bundle
      @CallSuper
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TripCompletedNavigationRequest::class.java)) {
          result.putParcelable("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripCompletedNavigationRequest::class.java)) {
          result.putSerializable("request", this.request as Serializable)
        } else {
          throw UnsupportedOperationException(TripCompletedNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Back route to the reporting hub, used for the REPORTING_HUB source and for any source not
   * matched explicitly.
   */
  data class ReportingCameraToReportingHubBackAction(
    val request: ReportingNavigationRequest
  ) : NavDirections {
    public override val actionId: Int = R.id.reporting_camera_to_reporting_hub_back_action

    public override val arguments: Bundle
      @CallSuper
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
   * As data classes, two routes built from equal requests compare equal.
   */
  public companion object {
    public fun reportingCameraToGalleryAction(request: ReportingNavigationRequest): NavDirections =
        ReportingCameraToGalleryAction(request)

    public fun reportingCameraToCategoriesBackAction(request: ReportingNavigationRequest):
        NavDirections = ReportingCameraToCategoriesBackAction(request)

    public fun reportingCameraToTripCompleted(request: TripCompletedNavigationRequest):
        NavDirections = ReportingCameraToTripCompleted(request)

    public fun reportingCameraToReportingHubBackAction(request: ReportingNavigationRequest):
        NavDirections = ReportingCameraToReportingHubBackAction(request)
  }
}
