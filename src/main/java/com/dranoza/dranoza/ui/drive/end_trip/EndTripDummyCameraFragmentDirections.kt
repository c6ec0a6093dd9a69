/*
 * Builds the navigation action from the dummy camera screen to the dummy gallery screen and
 * carries the trip request with it. The outer class can't be constructed, so the companion factory
 * is the only way to get one. The NavDirections it returns pairs the action id with a Bundle that
 * holds the request under "request", using the same Parcelable-then-Serializable choice as
 * EndTripDummyCameraFragmentArgs.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.drive.rating.TripCompletedNavigationRequest
import java.io.Serializable

class EndTripDummyCameraFragmentDirections private constructor() {
  private data class DummyCameraToDummyGallery(
    val request: TripCompletedNavigationRequest
  ) : NavDirections {
    override val actionId: Int = R.id.dummy_camera_to_dummy_gallery

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
      val bundle = Bundle()
      if (Parcelable::class.java.isAssignableFrom(TripCompletedNavigationRequest::class.java)) {
        bundle.putParcelable("request", this.request as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TripCompletedNavigationRequest::class.java)) {
        bundle.putSerializable("request", this.request as Serializable)
      } else {
        throw UnsupportedOperationException(TripCompletedNavigationRequest::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return bundle
    }
  }

  companion object {
    fun dummyCameraToDummyGallery(request: TripCompletedNavigationRequest): NavDirections =
        DummyCameraToDummyGallery(request)
  }
}
