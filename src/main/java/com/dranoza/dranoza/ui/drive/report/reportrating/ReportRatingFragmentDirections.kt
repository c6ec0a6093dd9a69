/*
 * Builds the navigation actions that lead from the report rating screen to the damaged-car,
 * dirty-car and clean-car hubs. Each companion factory wraps its argument in a data class
 * implementing NavDirections, which pairs an action id with a Bundle built on each read of
 * arguments. As in ReportRatingFragmentArgs, each getter uses reflection to choose Parcelable or
 * Serializable storage and throws when the argument type is neither. The receiving screen must
 * read the same key, "request" or "trip".
 */
package com.dranoza.dranoza.ui.drive.report.reportrating

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.drive.report.damagedcar.ReportDamagedCarNavigationRequest
import com.dranoza.dranoza.ui.drive.report.dirtycar.ReportDirtyCarNavigationData
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way in; the class holds no
 * state.
 */
public class ReportRatingFragmentDirections private constructor() {
  public companion object {
    @JvmStatic
    public fun reportRatingToDamageCarHub(request: ReportDamagedCarNavigationRequest):
        NavDirections = ReportRatingToDamageCarHub(request)

    @JvmStatic
    public fun reportRatingToDirtyCarHub(request: ReportDirtyCarNavigationData): NavDirections =
        ReportRatingToDirtyCarHub(request)

    @JvmStatic
    public fun reportRatingToCleanCarHub(trip: Trip): NavDirections = ReportRatingToCleanCarHub(trip)
  }

  public data class ReportRatingToDamageCarHub(
    public val request: ReportDamagedCarNavigationRequest
  ) : NavDirections {
    /**
     * NavController looks this action id up in the navigation graph resources to find the
     * destination.
     */
    public override val actionId: Int = R.id.report_rating_to_damage_car_hub

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Parcelable wins when the request type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(ReportDamagedCarNavigationRequest::class.java)) {
          result.putParcelable("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportDamagedCarNavigationRequest::class.java)) {
          result.putSerializable("request", this.request as Serializable)
        } else {
          throw UnsupportedOperationException(ReportDamagedCarNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class ReportRatingToDirtyCarHub(
    public val request: ReportDirtyCarNavigationData
  ) : NavDirections {
    public override val actionId: Int = R.id.report_rating_to_dirty_car_hub

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ReportDirtyCarNavigationData::class.java)) {
          result.putParcelable("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportDirtyCarNavigationData::class.java)) {
          result.putSerializable("request", this.request as Serializable)
        } else {
          throw UnsupportedOperationException(ReportDirtyCarNavigationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class ReportRatingToCleanCarHub(
    public val trip: Trip
  ) : NavDirections {
    public override val actionId: Int = R.id.report_rating_to_clean_car_hub

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Unlike the other two actions, this one stores its argument under the key "trip", and the
        // clean-car hub must read it back under that name.
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putParcelable("trip", this.trip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putSerializable("trip", this.trip as Serializable)
        } else {
          throw UnsupportedOperationException(Trip::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
