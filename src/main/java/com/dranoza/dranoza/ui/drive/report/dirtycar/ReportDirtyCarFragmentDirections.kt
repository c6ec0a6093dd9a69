/*
 * Holds the two navigation actions out of the dirty car report, to the clean car hub with a Trip
 * and to the take-photos screen with a TakePhotosNavigationRequest. Each action pairs a navigation
 * id with a Bundle that is built each time arguments is read. The factories in the companion
 * object are the only way to create these actions.
 */
package com.dranoza.dranoza.ui.drive.report.dirtycar

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.drive.report.takephotos.model.TakePhotosNavigationRequest
import java.io.Serializable

/**
 * The private constructor means this type is used only through its nested classes and companion
 * factories.
 */
class ReportDirtyCarFragmentDirections private constructor() {
  data class ActionReportDirtyCarToCleanCarHub(
    val trip: Trip
  ) : NavDirections {
    override val actionId: Int = R.id.action_report_dirty_car_to_clean_car_hub

    /**
     * Stores the trip under the key trip as Parcelable or Serializable, and throws if Trip is
     * neither.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putParcelable("trip", this.trip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putSerializable("trip", this.trip as Serializable)
        } else {
          throw UnsupportedOperationException(Trip::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")}
        return result
      }
  }

  data class ReportDirtyCarToTakePhotos(
    val request: TakePhotosNavigationRequest
  ) : NavDirections {
    override val actionId: Int = R.id.report_dirty_car_to_take_photos

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TakePhotosNavigationRequest::class.java)) {
          result.putParcelable("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TakePhotosNavigationRequest::class.java)) {
          result.putSerializable("request", this.request as Serializable)
        } else {
          throw UnsupportedOperationException(TakePhotosNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")}
        return result
      }
  }

  companion object {
    /**
     * Both factories return the NavDirections interface that the fragment's navigate helper
     * receives.
     */
    fun actionReportDirtyCarToCleanCarHub(trip: Trip): NavDirections =
        ActionReportDirtyCarToCleanCarHub(trip)

    fun reportDirtyCarToTakePhotos(request: TakePhotosNavigationRequest): NavDirections =
        ReportDirtyCarToTakePhotos(request)
  }
}
