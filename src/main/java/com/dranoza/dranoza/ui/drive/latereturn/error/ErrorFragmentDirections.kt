/*
 * Builds the navigation actions that leave this error screen. Each companion factory wraps its
 * argument in a private NavDirections data class that pairs a fixed action id with a Bundle. That
 * Bundle is rebuilt each time arguments is read. Callers only ever see NavDirections.
 */
package com.dranoza.dranoza.ui.drive.latereturn.error

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Trip
import java.io.Serializable

class ErrorFragmentDirections private constructor() {
  private data class ActionDriveToVehicleLocationDetails(
    public val trip: Trip
  ) : NavDirections {
    public override val actionId: Int = R.id.action_drive_to_vehicle_location_details

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a Trip implementing both is stored as
        // Parcelable. If Trip implements neither, the exception is thrown when arguments is read,
        // not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putParcelable("trip", this.trip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putSerializable("trip", this.trip as Serializable)
        } else {
          throw UnsupportedOperationException("${Trip::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionDriveToLateReturnHelpOption(
    public val reservationId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_drive_to_late_return_help_option

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // As with "trip" above, the Bundle key is the parameter name.
        result.putString("reservationId", this.reservationId)
        return result
      }
  }

  public companion object {
    public fun actionDriveToVehicleLocationDetails(trip: Trip): NavDirections =
        ActionDriveToVehicleLocationDetails(trip)

    public fun actionDriveToLateReturnHelpOption(reservationId: String): NavDirections =
        ActionDriveToLateReturnHelpOption(reservationId)
  }
}
