/*
 * Builds the navigation actions that leave the end-trip progress screen. Each companion factory
 * wraps a request in a small data class whose actionId names the destination action and whose
 * arguments getter packs the request into a fresh Bundle under the key "request". The three
 * classes differ only in request type and action id. Those request types are the same ones the
 * view model below posts in its camera, damage-car and trip-completed events.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.drive.rating.TripCompletedNavigationRequest
import com.dranoza.dranoza.ui.drive.report.damagedcar.ReportDamagedCarNavigationRequest
import com.dranoza.dranoza.ui.drive.reporting.ReportingNavigationRequest

import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point, and each factory
 * returns the value typed as NavDirections.
 */
class EndTripProgressFragmentDirections private constructor() {
  companion object {
    public fun endTripProgressToDamageCarHub(request: ReportDamagedCarNavigationRequest):
        NavDirections = EndTripProgressToDamageCarHub(request)

    public fun endTripProgressToCamera(request: ReportingNavigationRequest): NavDirections =
        EndTripProgressToCamera(request)

    public fun endTripProgressToTripCompleted(request: TripCompletedNavigationRequest):
        NavDirections = EndTripProgressToTripCompleted(request)
  }

  /**
   * Being a data class, two instances holding equal requests compare equal, since equals uses only
   * the request property.
   */
  public data class EndTripProgressToDamageCarHub(
    public val request: ReportDamagedCarNavigationRequest,
  ) : NavDirections {
    override val actionId: Int = R.id.end_trip_progress_to_damage_car_hub

    /**
     * A new Bundle is built on every read, so callers get a separate copy of the arguments each
     * time.
     */
    override val arguments: Bundle
      get() {
      val result = Bundle()
      // The check uses the declared request type, not the runtime object, so it gives the same
      // answer on every read. A type that implements both interfaces goes down the Parcelable
      // path.
      if (Parcelable::class.java.isAssignableFrom(ReportDamagedCarNavigationRequest::class.java)) {
        result.putParcelable("request", this.request as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ReportDamagedCarNavigationRequest::class.java)) {
        result.putSerializable("request", this.request as Serializable)
      } else {
        // Reached only when the request type is neither Parcelable nor Serializable. The exception
        // is thrown when arguments is read, not when the directions object is created.
        throw UnsupportedOperationException(ReportDamagedCarNavigationRequest::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public data class EndTripProgressToCamera(
    public val request: ReportingNavigationRequest,
  ) : NavDirections {
    override val actionId: Int = R.id.end_trip_progress_to_camera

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

  public data class EndTripProgressToTripCompleted(
    public val request: TripCompletedNavigationRequest,
  ) : NavDirections {
    override val actionId: Int = R.id.end_trip_progress_to_trip_completed

    override val arguments: Bundle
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
}
