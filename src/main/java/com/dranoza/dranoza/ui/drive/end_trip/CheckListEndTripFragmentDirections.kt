/*
 * Provides the single navigation action from the checklist screen to the end-trip progress screen,
 * packing the trip into the argument bundle under the key "trip".
 */
package com.dranoza.dranoza.ui.drive.end_trip

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Trip
import java.io.Serializable

class CheckListEndTripFragmentDirections private constructor() {
    data class CheckListEndTripToEndTripProgress(
        val trip: Trip
    ) : NavDirections {
        override val actionId: Int = R.id.check_list_end_trip_to_end_trip_progress

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable wins when Trip implements both interfaces. A Trip that implements
                // neither makes reading the arguments throw.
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

    companion object {
        /**
         * Returned as NavDirections so callers can pass it straight to navigate.
         */
        fun checkListEndTripToEndTripProgress(trip: Trip): NavDirections =
                CheckListEndTripToEndTripProgress(trip)
    }
}
