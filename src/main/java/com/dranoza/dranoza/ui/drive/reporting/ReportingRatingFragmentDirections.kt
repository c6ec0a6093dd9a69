/*
 * Provides the two navigation actions that lead away from the reporting rating screen: one forward
 * to categories and one back to the gallery. Each action carries the ReportingNavigationRequest.
 * Both action classes pair a fixed navigation action id with a Bundle that stores the request
 * under "request", the same key ReportingRatingFragmentArgs uses.
 */
package com.dranoza.dranoza.ui.drive.reporting

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import java.io.Serializable

/**
 * The class itself cannot be instantiated, so callers use the companion factories or the public
 * action classes.
 */
public class ReportingRatingFragmentDirections private constructor() {
  public companion object {
    public
        fun reportingRatingToCategoriesAction(request: ReportingNavigationRequest): NavDirections =
        ReportingRatingToCategoriesAction(request)

    public
        fun reportingRatingToGalleryBackAction(request: ReportingNavigationRequest): NavDirections =
        ReportingRatingToGalleryBackAction(request)
  }

  public data class ReportingRatingToCategoriesAction(
    public val request: ReportingNavigationRequest,
  ) : NavDirections {
    public override val actionId: Int = R.id.reporting_rating_to_categories_action

    /**
     * The Bundle is rebuilt on every read of arguments, so each access returns a new Bundle
     * holding the current request.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
        result.putParcelable("request", this.request as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java))
          {
        result.putSerializable("request", this.request as Serializable)
      } else {
        throw UnsupportedOperationException(ReportingNavigationRequest::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public data class ReportingRatingToGalleryBackAction(
    public val request: ReportingNavigationRequest,
  ) : NavDirections {
    /**
     * The request is handled the same way as in the categories action, and only this action id
     * differs.
     */
    public override val actionId: Int = R.id.reporting_rating_to_gallery_back_action

    public override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
        result.putParcelable("request", this.request as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java))
          {
        result.putSerializable("request", this.request as Serializable)
      } else {
        throw UnsupportedOperationException(ReportingNavigationRequest::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
