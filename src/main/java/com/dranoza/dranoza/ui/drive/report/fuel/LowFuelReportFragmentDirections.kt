/*
 * Builds the navigation action from the low-fuel report to the take-photos screen, carrying a
 * TakePhotosNavigationRequest. The fragment calls lowFuelToTakePhotos and passes the result to
 * navigate, where actionId selects the graph action and arguments supplies the request under the
 * key "request".
 */
package com.dranoza.dranoza.ui.drive.report.fuel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.drive.report.takephotos.model.TakePhotosNavigationRequest
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only way to get an action.
 */
class LowFuelReportFragmentDirections private constructor() {
  companion object {
    @JvmStatic
    fun lowFuelToTakePhotos(request: TakePhotosNavigationRequest): NavDirections =
        LowFuelToTakePhotos(request)
  }

  data class LowFuelToTakePhotos(
    val request: TakePhotosNavigationRequest
  ) : NavDirections {
    override val actionId: Int = R.id.low_fuel_to_take_photos

    /**
     * Builds a new Bundle on each access, storing the request as Parcelable when possible, else as
     * Serializable, and throwing if it is neither.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(TakePhotosNavigationRequest::class.java)) {
        result.putParcelable("request", this.request as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TakePhotosNavigationRequest::class.java)) {
        result.putSerializable("request", this.request as Serializable)
      } else {
        throw UnsupportedOperationException(TakePhotosNavigationRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
