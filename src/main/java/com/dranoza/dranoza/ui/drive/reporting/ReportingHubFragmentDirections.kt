/*
 * Builds the navigation actions that leave the reporting hub. Four of them go to the categories,
 * gallery, camera and rating screens and carry a ReportingNavigationRequest, and one goes to the
 * enjoy-your-drive screen and carries an EnjoyYourTripNavigationRequest. Each action pairs a fixed
 * R.id action id with an arguments Bundle that holds the request under the key "request", which
 * the destination reads back under the same key. Callers get actions through the companion factory
 * functions, and the private constructor keeps the outer class from being instantiated.
 */
package com.dranoza.dranoza.ui.drive.reporting

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.drive.checkinhub.EnjoyYourTripNavigationRequest
import java.io.Serializable

/**
 * The outer class only groups the action types and their factories and holds no state.
 */
public class ReportingHubFragmentDirections private constructor() {
  /**
   * Because this is a data class, two actions that hold equal requests compare equal and hash
   * alike.
   */
  public data class ReportingHubToCategoriesAction(
    public val request: ReportingNavigationRequest,
  ) : NavDirections {
    /**
     * This id must name an action reachable from the current destination in the navigation graph,
     * or navigating with it fails.
     */
    public override val actionId: Int = R.id.reporting_hub_to_categories_action

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The Parcelable-first order matches ReportingHubFragmentArgs, so the value read back
        // arrives in the same form it was written.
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
   * Identical to the categories action apart from its action id; the request passes through
   * unchanged.
   */
  public data class ReportingHubToGalleryAction(
    public val request: ReportingNavigationRequest,
  ) : NavDirections {
    public override val actionId: Int = R.id.reporting_hub_to_gallery_action

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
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
   * Same shape again, so the camera destination receives the request under the same "request" key.
   */
  public data class ReportingHubToCameraAction(
    public val request: ReportingNavigationRequest,
  ) : NavDirections {
    public override val actionId: Int = R.id.reporting_hub_to_camera_action

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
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
   * Same shape once more, with the rating action id.
   */
  public data class ReportingHubToRatingAction(
    public val request: ReportingNavigationRequest,
  ) : NavDirections {
    public override val actionId: Int = R.id.reporting_hub_to_rating_action

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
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
   * This is the only action whose argument type is EnjoyYourTripNavigationRequest; the key is
   * still "request", but the destination must read it as that type, not as
   * ReportingNavigationRequest.
   */
  public data class ActionReportingHubToEnjoyYourDrive(
    public val request: EnjoyYourTripNavigationRequest,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_reporting_hub_to_enjoy_your_drive

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The type checks look at EnjoyYourTripNavigationRequest here, so which branch runs
        // depends on that class rather than on ReportingNavigationRequest.
        if (Parcelable::class.java.isAssignableFrom(EnjoyYourTripNavigationRequest::class.java)) {
          result.putParcelable("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EnjoyYourTripNavigationRequest::class.java)) {
          result.putSerializable("request", this.request as Serializable)
        } else {
          throw UnsupportedOperationException(EnjoyYourTripNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * The factories return the NavDirections interface and hide the concrete class, so callers
     * pass the result straight to navigation without naming the class.
     */
    public fun reportingHubToCategoriesAction(request: ReportingNavigationRequest): NavDirections =
        ReportingHubToCategoriesAction(request)

    public fun reportingHubToGalleryAction(request: ReportingNavigationRequest): NavDirections =
        ReportingHubToGalleryAction(request)

    public fun reportingHubToCameraAction(request: ReportingNavigationRequest): NavDirections =
        ReportingHubToCameraAction(request)

    public fun reportingHubToRatingAction(request: ReportingNavigationRequest): NavDirections =
        ReportingHubToRatingAction(request)

    /**
     * This factory and its class use an action-prefixed name that differs from the other four; the
     * name follows the action id it wraps.
     */
    public fun actionReportingHubToEnjoyYourDrive(request: EnjoyYourTripNavigationRequest):
        NavDirections = ActionReportingHubToEnjoyYourDrive(request)
  }
}
