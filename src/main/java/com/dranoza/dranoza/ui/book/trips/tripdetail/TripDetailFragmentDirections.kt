/*
 * Builds the navigation actions that leave the trip detail screen. Each nested data class pairs
 * one action id with the values that destination receives. Its arguments getter packs those values
 * into a new Bundle every time it is read. Callers use the companion factory functions, which
 * return the plain NavDirections interface, and hand the result to navigation. The string keys put
 * into each Bundle are the names the receiving screen must look up.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.book.review.vehiclefeatures.VehicleFeatures
import com.dranoza.dranoza.ui.helpcenter.ElectricVehicleHelpNavigationRequest
import com.dranoza.dranoza.ui.helpcenter.HelpNavigationRequest
import java.io.Serializable

/**
 * The private constructor keeps this class from being instantiated, so it serves only as a
 * namespace for the actions and factories.
 */
class TripDetailFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding equal trips compare equal, because equality comes from
   * the constructor values.
   */
  data class ActionDetailToCancelTrip(
    val trip: Trip
  ) : NavDirections {
    override val actionId: Int = R.id.action_detail_to_cancel_trip

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch depends only on the class of Trip, not on the instance, so every call takes
        // the same path. If Trip implements Parcelable, it is stored under "trip" with
        // putParcelable. Otherwise, if it implements Serializable, putSerializable is used.
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putParcelable("trip", this.trip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putSerializable("trip", this.trip as Serializable)
        } else {
          // If Trip implements neither interface, the failure happens when arguments is read, not
          // when the action object is built.
          throw UnsupportedOperationException(Trip::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionDetailToEditTrip(
    val trackingSource: String,
    val trip: Trip,
    val fromAxleBanner: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_detail_to_edit_trip

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Strings and booleans go straight into the Bundle, so they need no type check like the
        // one below.
        result.putString("trackingSource", this.trackingSource)
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putParcelable("trip", this.trip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putSerializable("trip", this.trip as Serializable)
        } else {
          throw UnsupportedOperationException(Trip::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This value is written after the trip check, so it is never stored if that check throws.
        result.putBoolean("fromAxleBanner", this.fromAxleBanner)
        return result
      }
  }

  data class ActionTripDetailToEvHelp(
    val evHelpRequest: ElectricVehicleHelpNavigationRequest
  ) : NavDirections {
    override val actionId: Int = R.id.action_trip_detail_to_ev_help

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The same Parcelable-first, then Serializable rule decides how the electric vehicle help
        // request is stored under "evHelpRequest".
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

  data class ActionTripDetailToHelp(
    val helpRequest: HelpNavigationRequest
  ) : NavDirections {
    override val actionId: Int = R.id.action_trip_detail_to_help

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The help request follows the same rule, stored under the key "helpRequest".
        if (Parcelable::class.java.isAssignableFrom(HelpNavigationRequest::class.java)) {
          result.putParcelable("helpRequest", this.helpRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HelpNavigationRequest::class.java)) {
          result.putSerializable("helpRequest", this.helpRequest as Serializable)
        } else {
          throw UnsupportedOperationException(HelpNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionTripDetailsToVehicleFeatures(
    val trackingSource: EventAttribute,
    val vehicleFeatures: VehicleFeatures
  ) : NavDirections {
    override val actionId: Int = R.id.action_trip_details_to_vehicle_features

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Java enums always implement Serializable, so an enum EventAttribute takes the
        // putSerializable branch; this is why the error message counts enums as acceptable.
        if (Parcelable::class.java.isAssignableFrom(EventAttribute::class.java)) {
          result.putParcelable("trackingSource", this.trackingSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EventAttribute::class.java)) {
          result.putSerializable("trackingSource", this.trackingSource as Serializable)
        } else {
          throw UnsupportedOperationException(EventAttribute::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The two values are checked one after the other. If EventAttribute fails its check, the
        // exception is thrown before vehicleFeatures is looked at.
        if (Parcelable::class.java.isAssignableFrom(VehicleFeatures::class.java)) {
          result.putParcelable("vehicleFeatures", this.vehicleFeatures as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VehicleFeatures::class.java)) {
          result.putSerializable("vehicleFeatures", this.vehicleFeatures as Serializable)
        } else {
          throw UnsupportedOperationException(VehicleFeatures::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Each factory returns NavDirections rather than the concrete class, so callers depend only on
     * the action id and the arguments.
     */
    fun actionDetailToCancelTrip(trip: Trip): NavDirections = ActionDetailToCancelTrip(trip)

    fun actionDetailToEditTrip(
      trackingSource: String,
      trip: Trip,
      fromAxleBanner: Boolean
    ): NavDirections {
      // The arguments are passed on in declaration order. Swapping them would mismatch the keys
      // only if the types allowed it, which they do not here.
      return ActionDetailToEditTrip(trackingSource, trip, fromAxleBanner)
    }

    fun actionTripDetailToEvHelp(evHelpRequest: ElectricVehicleHelpNavigationRequest):
        NavDirections = ActionTripDetailToEvHelp(evHelpRequest)

    fun actionTripDetailToHelp(helpRequest: HelpNavigationRequest): NavDirections =
        ActionTripDetailToHelp(helpRequest)

    /**
     * Both values are required and non-null, so the Bundle always holds both keys once arguments
     * returns.
     */
    fun actionTripDetailsToVehicleFeatures(trackingSource: EventAttribute,
        vehicleFeatures: VehicleFeatures): NavDirections =
        ActionTripDetailsToVehicleFeatures(trackingSource, vehicleFeatures)
  }
}
