/*
 * Builds the navigation actions that leave the help screen. Each companion function returns a
 * NavDirections whose actionId names a graph action and whose arguments getter packs the typed
 * payload into a new Bundle on every read. Six data classes carry payloads. The fuel-and-earn
 * action carries none and uses ActionOnlyNavDirections. The outer class has a private constructor,
 * so callers reach the actions through its companion functions.
 */
package com.dranoza.dranoza.ui.helpcenter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.drive.report.dirtycar.ReportDirtyCarNavigationData
import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveNavigationData
import java.io.Serializable

class HelpFragmentDirections private constructor() {
  /**
   * Carries the electric-vehicle help request, which arguments stores under the key evHelpRequest;
   * renaming that string here changes where the value is stored in the bundle.
   */
  data class ActionHelpToEvHelp(
    val evHelpRequest: ElectricVehicleHelpNavigationRequest
  ) : NavDirections {
    override val actionId: Int = R.id.action_help_to_ev_help

    override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the runtime object, so the branch is fixed
        // for the type. If the type implements Parcelable it is parceled even when it is also
        // Serializable. If it implements neither, the exception is thrown each time arguments is
        // read, not when the action is constructed.
        if (Parcelable::class.java.isAssignableFrom(ElectricVehicleHelpNavigationRequest::class.java)) {
          result.putParcelable("evHelpRequest", this.evHelpRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ElectricVehicleHelpNavigationRequest::class.java)) {
          result.putSerializable("evHelpRequest", this.evHelpRequest as Serializable)
        } else {
          throw UnsupportedOperationException(ElectricVehicleHelpNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionHelpToFuelCard(
    val trip: Trip
  ) : NavDirections {
    override val actionId: Int = R.id.action_help_to_fuel_card

    override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        // Trip goes through the same Parcelable-first check under the key trip in the fuel card,
        // low fuel and damaged car actions, so changing how Trip is serialized affects all three.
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

  /**
   * fromDeepLink defaults to false and is always written after the payload. For example, passing
   * only data yields a bundle with data plus fromDeepLink=false.
   */
  data class ActionHelpToFirstDrive(
    val data: FirstDriveNavigationData,
    val fromDeepLink: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_help_to_first_drive

    override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FirstDriveNavigationData::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FirstDriveNavigationData::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(FirstDriveNavigationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("fromDeepLink", this.fromDeepLink)
        return result
      }
  }

  data class ActionHelpToLowFuel(
    val trip: Trip
  ) : NavDirections {
    override val actionId: Int = R.id.action_help_to_low_fuel

    override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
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

  data class ActionHelpToReportDamagedCar(
    val trip: Trip
  ) : NavDirections {
    override val actionId: Int = R.id.action_help_to_report_damaged_car

    override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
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

  /**
   * Carries the same ReportDirtyCarNavigationData type that HelpViewModel posts on
   * eventToDirtyCarReport, stored under the key request.
   */
  data class ActionHelpToReportDirty(
    val request: ReportDirtyCarNavigationData
  ) : NavDirections {
    override val actionId: Int = R.id.action_help_to_report_dirty

    override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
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

  /**
   * Each factory builds the matching data class, except actionHelpToFuelAndEarn, whose
   * ActionOnlyNavDirections has an empty argument bundle.
   */
  companion object {
    public
        fun actionHelpToEvHelp(evHelpRequest: ElectricVehicleHelpNavigationRequest):
        NavDirections = ActionHelpToEvHelp(evHelpRequest)

    public fun actionHelpToFuelAndEarn(): NavDirections =
        ActionOnlyNavDirections(R.id.action_help_to_fuel_and_earn)

    public fun actionHelpToFuelCard(trip: Trip): NavDirections = ActionHelpToFuelCard(trip)

    public
        /**
         * The default for fromDeepLink lets Kotlin callers omit it; without JvmOverloads, Java
         * callers must pass both arguments.
         */
        fun actionHelpToFirstDrive(data: FirstDriveNavigationData, fromDeepLink: Boolean = false):
        NavDirections = ActionHelpToFirstDrive(data, fromDeepLink)

    public fun actionHelpToLowFuel(trip: Trip): NavDirections = ActionHelpToLowFuel(trip)

    public
        fun actionHelpToReportDamagedCar(trip: Trip): NavDirections = ActionHelpToReportDamagedCar(trip)

    public
        fun actionHelpToReportDirty(request: ReportDirtyCarNavigationData): NavDirections =
        ActionHelpToReportDirty(request)
  }
}
