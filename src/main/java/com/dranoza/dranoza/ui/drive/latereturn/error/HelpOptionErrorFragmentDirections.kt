/*
 * Builds the navigation actions that lead away from the help option error screen. Each data class
 * pairs a fixed destination action id with a Bundle built from its single argument. The companion
 * functions are the entry points, and they return those actions typed as NavDirections.
 */
package com.dranoza.dranoza.ui.drive.latereturn.error

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Trip
import java.io.Serializable

class HelpOptionErrorFragmentDirections private constructor() {
  data class ActionErrorToVehicleLocationDetails(
    public val trip: Trip
  ) : NavDirections {
    public override val actionId: Int = R.id.action_error_to_vehicle_location_details

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Trip is stored under "trip" as Parcelable if Trip implements it, otherwise as
        // Serializable. If Trip implements neither, reading arguments throws
        // UnsupportedOperationException rather than building a partial bundle.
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

  data class ActionErrorToWaitForCarOption(
    public val reservationId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_error_to_wait_for_car_option

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // reservationId is a non-null String, so the key "reservationId" is always present in the
        // bundle.
        result.putString("reservationId", this.reservationId)
        return result
      }
  }

  public companion object {
    public fun actionErrorToVehicleLocationDetails(trip: Trip): NavDirections =
        ActionErrorToVehicleLocationDetails(
        trip)

    public fun actionErrorToWaitForCarOption(reservationId: String): NavDirections =
        ActionErrorToWaitForCarOption(reservationId)
  }
}
