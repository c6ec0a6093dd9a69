/*
 * Builds the navigation action from the end-trip info screen to the end-trip checklist and packs
 * the trip and home country code into its arguments Bundle. The outer class cannot be
 * instantiated; callers get the action from the companion factory.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Trip
import java.io.Serializable

class EndTripInfoFragmentDirections private constructor() {
    data class ActionEndTripInfoToCheckListEndTrip(
        val trip: Trip,
        val homeCountryISO: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_end_trip_info_to_check_list_end_trip

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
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
                result.putString("homeCountryISO", this.homeCountryISO)
                return result
            }
    }

    companion object {
        /**
         * The return type is NavDirections, so callers see only actionId and arguments.
         */
        fun actionEndTripInfoToCheckListEndTrip(trip: Trip, homeCountryISO: String): NavDirections
                = ActionEndTripInfoToCheckListEndTrip(trip, homeCountryISO)
    }
}
