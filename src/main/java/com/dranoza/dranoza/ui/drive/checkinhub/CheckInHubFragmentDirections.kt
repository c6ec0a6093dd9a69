/*
 * Builds the navigation action from the check-in hub to report rating. It pairs the fixed action
 * id with a Bundle that holds the rating request under "request". Callers go through the companion
 * factory, as the outer class cannot be instantiated.
 */
package com.dranoza.dranoza.ui.drive.checkinhub

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.drive.report.reportrating.ReportRatingNavigationRequest
import java.io.Serializable

class CheckInHubFragmentDirections private constructor() {
  data class CheckInHubToReportRating(
    val request: ReportRatingNavigationRequest
  ) : NavDirections {
    /**
     * Id of the navigation action that this direction triggers.
     */
    override val actionId: Int = R.id.check_in_hub_to_report_rating

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a request class that implements both interfaces is stored
        // as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ReportRatingNavigationRequest::class.java)) {
          result.putParcelable("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportRatingNavigationRequest::class.java)) {
          result.putSerializable("request", this.request as Serializable)
        } else {
          throw UnsupportedOperationException(ReportRatingNavigationRequest::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Declared to return NavDirections, so callers rely only on actionId and arguments.
     */
    fun checkInHubToReportRating(request: ReportRatingNavigationRequest): NavDirections = CheckInHubToReportRating(request)
  }
}
