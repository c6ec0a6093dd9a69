/*
 * Describes every navigation action that leaves the update-reservation screen, each as a
 * NavDirections value. Four data classes pair a fixed R.id action with one argument object, which
 * is packed into a Bundle under a single key when arguments is read. The companion's factory
 * functions wrap these classes and return the base NavDirections type. The two destinations that
 * take no argument use ActionOnlyNavDirections instead. The keys "request", "insuranceOptions",
 * "overdueBalanceRequest" and "searchCriteria" must match the argument names that the destination
 * screens read.
 */
package com.dranoza.dranoza.ui.book.review.update

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.axle.AxleConnectedNavigationRequest
import com.dranoza.dranoza.ui.book.review.protectionoptions.InsuranceOptionsNavigationRequest
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import com.dranoza.dranoza.ui.search.SearchCriteria
import java.io.Serializable

/**
 * The private constructor leaves the companion's functions as the only entry point.
 */
class UpdateReservationFragmentDirections private constructor() {
    data class ActionUpdateReservationToAxleConnected(
        val request: AxleConnectedNavigationRequest,
    ) : NavDirections {
        /**
         * The action id is fixed per class, so it takes no part in equality. Two instances with
         * equal requests compare equal.
         */
        override val actionId: Int = R.id.action_update_reservation_to_axle_connected

        /**
         * The getter builds a new Bundle on each read. Changing a returned Bundle therefore never
         * affects later reads or the request object's key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the request class rather than the instance, so every read takes
                // the same branch. Parcelable wins when both interfaces apply. If neither applies,
                // reading arguments throws UnsupportedOperationException, and building the object
                // does not.
                if (Parcelable::class.java.isAssignableFrom(AxleConnectedNavigationRequest::class.java)) {
                    result.putParcelable("request", this.request as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AxleConnectedNavigationRequest::class.java)) {
                    result.putSerializable("request", this.request as Serializable)
                } else {
                    throw UnsupportedOperationException(AxleConnectedNavigationRequest::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ActionUpdateReservationToInsuranceOptions(
        val insuranceOptions: InsuranceOptionsNavigationRequest,
    ) : NavDirections {
        /**
         * The request lands under the key "insuranceOptions", so the destination must name its
         * argument exactly that.
         */
        override val actionId: Int = R.id.action_update_reservation_to_insurance_options

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(InsuranceOptionsNavigationRequest::class.java)) {
                    result.putParcelable("insuranceOptions", this.insuranceOptions as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InsuranceOptionsNavigationRequest::class.java)) {
                    result.putSerializable("insuranceOptions", this.insuranceOptions as Serializable)
                } else {
                    throw UnsupportedOperationException(InsuranceOptionsNavigationRequest::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ActionUpdateReservationToOverdueBalance(
        val overdueBalanceRequest: OverdueBalanceNavigationRequest,
    ) : NavDirections {
        /**
         * The only key written here is "overdueBalanceRequest". Nothing else goes into the Bundle,
         * so any other argument the destination declares must supply its own default.
         */
        override val actionId: Int = R.id.action_update_reservation_to_overdue_balance

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(OverdueBalanceNavigationRequest::class.java)) {
                    result.putParcelable("overdueBalanceRequest",
                            this.overdueBalanceRequest as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OverdueBalanceNavigationRequest::class.java)) {
                    result.putSerializable("overdueBalanceRequest",
                            this.overdueBalanceRequest as Serializable)
                } else {
                    throw UnsupportedOperationException(OverdueBalanceNavigationRequest::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ActionUpdateReservationToSearchResults(
        val searchCriteria: SearchCriteria,
    ) : NavDirections {
        override val actionId: Int = R.id.action_update_reservation_to_search_results

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A SearchCriteria that is neither Parcelable nor Serializable fails only here, at
                // navigation time, and not when the action is constructed.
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
     * Each factory returns NavDirections, so callers see only actionId and arguments, never the
     * concrete data class.
     */
    companion object {
        fun actionUpdateReservationToAxleConnected(request: AxleConnectedNavigationRequest):
                NavDirections = ActionUpdateReservationToAxleConnected(request)

        /**
         * This destination receives an empty argument Bundle, since ActionOnlyNavDirections
         * carries only the action id.
         */
        fun actionUpdateReservationToAxleError(): NavDirections =
                ActionOnlyNavDirections(R.id.action_update_reservation_to_axle_error)

        fun actionUpdateReservationToInsuranceOptions(insuranceOptions:
                InsuranceOptionsNavigationRequest): NavDirections =
                ActionUpdateReservationToInsuranceOptions(insuranceOptions)

        fun actionUpdateReservationToOverdueBalance(overdueBalanceRequest:
                OverdueBalanceNavigationRequest): NavDirections =
                ActionUpdateReservationToOverdueBalance(overdueBalanceRequest)

        fun actionUpdateReservationToSearchResults(searchCriteria: SearchCriteria): NavDirections =
                ActionUpdateReservationToSearchResults(searchCriteria)

        /**
         * Like the axle-error action, this one carries only the update-license action id and
         * passes no arguments.
         */
        fun actionUpdateReservationToUpdateLicense(): NavDirections =
                ActionOnlyNavDirections(R.id.action_update_reservation_to_update_license)
    }
}
