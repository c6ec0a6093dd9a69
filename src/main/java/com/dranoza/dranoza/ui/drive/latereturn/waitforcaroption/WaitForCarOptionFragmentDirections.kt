/*
 * Builds the navigation actions that leave the wait-for-car option screen. Each nested data class
 * pairs a fixed action id from R.id with an arguments Bundle, which its getter rebuilds on every
 * read. The companion's factory functions construct these classes and return them typed only as
 * NavDirections. The receiving destination must read each argument back under the same string key
 * written here.
 */
package com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.ChangeCarOrCancelTripData
import com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting.ThankYouWaitingData
import com.dranoza.dranoza.ui.search.SearchCriteria
import java.io.Serializable

/**
 * With a private constructor, the class is never instantiated. It only groups the nested action
 * classes and the companion factories.
 */
class WaitForCarOptionFragmentDirections private constructor() {
    /**
     * Carries the reservation id as a plain String argument, so no Parcelable or Serializable
     * check is needed.
     */
    data class ActionWaitForCarOptionToCancelOrKeep(
        val reservationId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_wait_for_car_option_to_cancel_or_keep
        /**
         * A computed getter, so every read builds a fresh Bundle. Changes made to a returned
         * Bundle are not kept by the action.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key "reservationId" has to match the argument name the destination reads.
                // With a different name, that argument would be missing there.
                result.putString("reservationId", this.reservationId)
                return result
            }
    }

    data class ActionWaitForCarOptionToChangeCarOrCancelTrip(
        val changecarorcanceltripdata: ChangeCarOrCancelTripData
    ) : NavDirections {
        override val actionId: Int = R.id.action_wait_for_car_option_to_change_car_or_cancel_trip
        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // The check looks at the declared class, not at the instance. So for a given build
                // the same branch runs on every read, and Parcelable wins if the class implements
                // both interfaces.
                if (Parcelable::class.java.isAssignableFrom(ChangeCarOrCancelTripData::class.java)) {
                    result.putParcelable("changecarorcanceltripdata", this.changecarorcanceltripdata as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChangeCarOrCancelTripData::class.java)) {
                    result.putSerializable("changecarorcanceltripdata", this.changecarorcanceltripdata as Serializable)
                } else {
                    // Reached only if ChangeCarOrCancelTripData implements neither interface. The
                    // exception is then thrown when arguments is read, not when the action is
                    // constructed.
                    throw UnsupportedOperationException(ChangeCarOrCancelTripData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ActionWaitForCarOptionToThankYouWaiting(
        val waitingData: ThankYouWaitingData
    ) : NavDirections {
        override val actionId: Int = R.id.action_wait_for_car_option_to_thank_you_waiting
        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // Same Parcelable-first choice as the change-car action, stored under the key
                // "waitingData".
                if (Parcelable::class.java.isAssignableFrom(ThankYouWaitingData::class.java)) {
                    result.putParcelable("waitingData", this.waitingData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ThankYouWaitingData::class.java)) {
                    result.putSerializable("waitingData", this.waitingData as Serializable)
                } else {
                    throw UnsupportedOperationException(ThankYouWaitingData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ActionWaitForCarOptionToSearchResults(
        val searchCriteria: SearchCriteria
    ) : NavDirections {
        override val actionId: Int = R.id.action_wait_for_car_option_to_search_results
        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // Same Parcelable-first choice, stored under the key "searchCriteria".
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

    /**
     * Callers get NavDirections rather than the concrete class. Because the classes are data
     * classes, two actions with equal arguments compare equal.
     */
    public companion object {
        public fun actionWaitForCarOptionToCancelOrKeep(reservationId: String): NavDirections =
                ActionWaitForCarOptionToCancelOrKeep(reservationId)

        public
                fun actionWaitForCarOptionToChangeCarOrCancelTrip(changecarorcanceltripdata: ChangeCarOrCancelTripData):
                NavDirections = ActionWaitForCarOptionToChangeCarOrCancelTrip(changecarorcanceltripdata)

        public fun actionWaitForCarOptionToSearchResults(searchCriteria: SearchCriteria):
                NavDirections = ActionWaitForCarOptionToSearchResults(searchCriteria)

        public fun actionWaitForCarOptionToThankYouWaiting(waitingData: ThankYouWaitingData):
                NavDirections = ActionWaitForCarOptionToThankYouWaiting(waitingData)
    }
}
