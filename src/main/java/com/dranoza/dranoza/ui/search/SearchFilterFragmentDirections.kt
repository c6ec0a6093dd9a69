/*
 * Builds the navigation actions that leave the search filter screen, each as a NavDirections that
 * pairs an action id from R.id with an argument Bundle. Callers go through the companion factory
 * functions, which return the data classes typed only as NavDirections. The arguments getter
 * builds a new Bundle on every access. It writes each value under its key as Parcelable if its
 * class implements that interface, otherwise as Serializable, and otherwise throws
 * UnsupportedOperationException. The keys written here must match what the destination reads, as
 * SearchFilterFragmentArgs does for "searchCriteria".
 */
package com.dranoza.dranoza.ui.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.VehicleFilter
import java.io.Serializable

/**
 * The private constructor leaves the companion as the only entry point, and the class holds no
 * state of its own.
 */
class SearchFilterFragmentDirections private constructor() {
    companion object {
        fun actionSearchFilterToVehicleTypesAndModels(
            vehicleFilter: VehicleFilter,
            searchPosition: GeoPosition
        ): NavDirections = ActionSearchFilterToVehicleTypesAndModels(vehicleFilter,
              searchPosition)

        fun actionSearchFilterToLocationSearch(searchCriteria: SearchCriteria): NavDirections =
              ActionSearchFilterToLocationSearch(searchCriteria)
    }

    data class ActionSearchFilterToVehicleTypesAndModels(
        val vehicleFilter: VehicleFilter,
        val searchPosition: GeoPosition
    ) : NavDirections {
        /**
         * The id is fixed per action class and does not depend on the argument values.
         */
        override val actionId: Int = R.id.action_search_filter_to_vehicle_types_and_models

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(VehicleFilter::class.java)) {
                    result.putParcelable("vehicleFilter", this.vehicleFilter as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VehicleFilter::class.java)) {
                    result.putSerializable("vehicleFilter", this.vehicleFilter as Serializable)
                } else {
                    throw UnsupportedOperationException(VehicleFilter::class.java.name +
                          " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Both values go into the same Bundle, so if searchPosition cannot be stored the
                // whole getter throws and the vehicleFilter already written is lost with it.
                if (Parcelable::class.java.isAssignableFrom(GeoPosition::class.java)) {
                    result.putParcelable("searchPosition", this.searchPosition as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GeoPosition::class.java)) {
                    result.putSerializable("searchPosition", this.searchPosition as Serializable)
                } else {
                    throw UnsupportedOperationException(GeoPosition::class.java.name +
                          " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ActionSearchFilterToLocationSearch(
        val searchCriteria: SearchCriteria
    ) : NavDirections {
        override val actionId: Int = R.id.action_search_filter_to_location_search

        /**
         * Because this is a data class, two actions with equal searchCriteria compare equal, yet
         * each read of arguments still returns a separate Bundle.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SearchCriteria::class.java)) {
                    result.putParcelable("searchCriteria", this.searchCriteria as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SearchCriteria::class.java)) {
                    result.putSerializable("searchCriteria", this.searchCriteria as Serializable)
                } else {
                    throw UnsupportedOperationException(SearchCriteria::class.java.name +
                          " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
