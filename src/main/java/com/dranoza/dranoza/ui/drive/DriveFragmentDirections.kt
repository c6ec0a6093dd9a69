/*
 * Builds the navigation actions that leave the Drive destination as NavDirections values, each
 * pairing an action resource id with a Bundle of arguments for the target screen. Callers go
 * through the companion factory functions, which fill in default flag values and return one of the
 * nested data classes, or an ActionOnlyNavDirections for the two actions without arguments. Each
 * data class builds a new Bundle every time its arguments property is read and writes each field
 * under a fixed string key that the receiving screen must read back under the same name. Object
 * arguments go in as Parcelable when their declared class is Parcelable, otherwise as
 * Serializable, and a type that is neither makes the arguments getter throw.
 */
package com.dranoza.dranoza.ui.drive

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.ChangeCarOrCancelTripData
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.drive.checkin.CheckInNavigationRequest
import com.dranoza.dranoza.ui.drive.checkinhub.EnjoyYourTripNavigationRequest
import com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting.ThankYouWaitingData
import com.dranoza.dranoza.ui.drive.reporting.ReportingNavigationRequest
import com.dranoza.dranoza.ui.drive.zapmap.ZapmapNavigationRequest
import com.dranoza.dranoza.ui.helpcenter.ElectricVehicleHelpNavigationRequest
import com.dranoza.dranoza.ui.helpcenter.HelpNavigationRequest
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import java.io.Serializable

/**
 * Navigation directions from/to the Drive destination
 */
class DriveFragmentDirections private constructor() {

    /**
     * The companion holds the factories that callers use, because the outer class has a private
     * constructor and is never instantiated. Each factory's return type is NavDirections, so
     * callers see only the action id and the bundle, not the concrete data class behind them.
     */
    companion object {

        /**
         * Creates a navigation action to the trip details
         * @param trip The trip to be displayed
         * @param newFutureBooking True if the trip is a new booking
         * @param tripCompleted True if the trip is completed
         */
        fun actionDriveToTripDetails(
            trip: Trip,
            newFutureBooking: Boolean = false,
            tripCompleted: Boolean = false,
            isFromRewardDetails: Boolean = false
        ): NavDirections = ActionDriveToTripDetails(
            trip,
            newFutureBooking,
            tripCompleted,
            isFromRewardDetails
        )

        /**
         * Creates a navigation action to edit the trip
         * @param trackingSource The tracking source
         * @param trip The trip to be displayed
         * @param fromAxleBanner True if the trip is from axle banner
         */
        fun actionDriveToEditTrip(
            trackingSource: String,
            trip: Trip,
            fromAxleBanner: Boolean = false
        ): NavDirections = ActionDriveToEditTrip(trackingSource, trip, fromAxleBanner)

        /**
         * Uses ActionOnlyNavDirections because this action carries no arguments, so its bundle is
         * empty and only the action id decides where navigation goes.
         */
        fun actionDriveToLateReturnErrorFragment(): NavDirections = ActionOnlyNavDirections(
            R.id.action_drive_to_late_return_error_fragment
        )

        /**
         * Like the late-return error action, this one passes no arguments, so only
         * R.id.action_drive_to_update_license matters to the NavController.
         */
        fun actionDriveToUpdateLicense(): NavDirections = ActionOnlyNavDirections(
            R.id.action_drive_to_update_license
        )

        /**
         * Wraps the request in ActionDriveToZapmap, which writes it under the key "request" when
         * its arguments are read.
         */
        fun actionDriveToZapmap(request: ZapmapNavigationRequest): NavDirections = ActionDriveToZapmap(request)

        /**
         * Creates a navigation action to change car or cancel trip
         * @param changecarorcanceltripdata The data to be displayed
         */
        fun actionDriveToChangeCarOrCancelTrip(changecarorcanceltripdata: ChangeCarOrCancelTripData): NavDirections =
            ActionDriveToChangeCarOrCancelTrip(changecarorcanceltripdata)

        /**
         * Creates a navigation action to the thank you waiting screen
         * @param waitingData The waiting data to be passed
         */
        fun actionDriveToThankYouWaiting(waitingData: ThankYouWaitingData): NavDirections =
            ActionDriveToThankYouWaiting(waitingData)

        /**
         * The request is written under the key "evHelpRequest", and the destination must read that
         * exact key to get it back.
         */
        fun actionDriveToEvHelp(evHelpRequest: ElectricVehicleHelpNavigationRequest): NavDirections =
            ActionDriveToEvHelp(evHelpRequest)

        /**
         * Wraps the request in ActionDriveToOverdueBalance, which stores it under the key
         * "overdueBalanceRequest".
         */
        fun actionDriveToOverdueBalance(
            overdueBalanceRequest: OverdueBalanceNavigationRequest
            ): NavDirections = ActionDriveToOverdueBalance(overdueBalanceRequest)

        /**
         * Creates a navigation action to wait for car option
         * @param reservationId The id of the reservation
         */
        fun actionDriveToWaitForCarOption(reservationId: String): NavDirections =
            ActionDriveToWaitForCarOption(reservationId)

        /**
         * Wraps the request in ActionDriveToHelp, which stores it under the key "helpRequest".
         */
        fun actionDriveToHelp(helpRequest: HelpNavigationRequest): NavDirections =
                ActionDriveToHelp(helpRequest)

        /**
         * The request goes under the key "request", the same key name used by the Zapmap, check-in
         * hub and enjoy-your-drive actions. There is no clash, because each of these is bound to
         * its own action id and destination.
         */
        fun actionDriveToReportingHub(request: ReportingNavigationRequest): NavDirections =
                ActionDriveToReportingHub(request)

        /**
         * Creates a navigation action to the vehicle location details
         * @param trip The trip details to be displayed
         */
        fun actionDriveToVehicleLocationDetails(trip: Trip): NavDirections = ActionDriveToVehicleLocationDetails(trip)

        /**
         * Creates a navigation action to End trip InfoFragment
         * @param trip The trip to be displayed
         * @param homeCountryISO the user country
         */
        fun actionDriveToEndTripInfo(trip: Trip, homeCountryISO: String): NavDirections =
            ActionDriveToEndTripInfo(trip, homeCountryISO)

        /**
         * Creates a navigation action to check list end trip Fragment.
         * @param trip The trip to be displayed.
         * @param homeCountryISO The user country.
         */
        fun actionDriveToCheckListEndTrip(trip: Trip, homeCountryISO: String): NavDirections =
            ActionDriveToCheckListEndTrip(trip, homeCountryISO)

        /**
         * Creates a navigation action to the check-in hub
         */
        fun actionDriveToCheckInHub(request: CheckInNavigationRequest): NavDirections =
            ActionDriveToCheckInHub(request)

        /**
         * Creates a navigation action to check-in
         * @param checkInRequest The check-in request to be passed
         */
        fun actionDriveToCheckIn(checkInRequest: CheckInNavigationRequest): NavDirections =
            ActionDriveToCheckIn(checkInRequest)

        /**
         * Creates a navigation action to the enjoy-your-drive screen
         * @param request The trip and home country shown there
         */
        fun actionDriveToEnjoyYourDrive(request: EnjoyYourTripNavigationRequest): NavDirections =
            ActionDriveToEnjoyYourDrive(request)
    }

    /**
     * Directions for the action
     * @see [DriveFragmentDirections.actionDriveToTripDetails]
     */
    data class ActionDriveToTripDetails(
        val trip: Trip,
        val newFutureBooking: Boolean = false,
        val tripCompleted: Boolean = false,
        val isFromRewardDetails: Boolean = false
    ) : NavDirections {

        /**
         * Resource id of the action in the navigation graph. The NavController resolves the target
         * destination from this id, so the id must be an action reachable from the current Drive
         * destination.
         */
        override val actionId = R.id.action_drive_to_trip_details

        /**
         * A getter with no backing field, so each read creates a fresh Bundle from the current
         * property values. Two reads give two separate Bundle objects with equal contents, and
         * changing one does not affect the other.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Checks the declared Trip class rather than the runtime object, so every call
                // takes the same branch. The cast after it succeeds because the instance is a Trip
                // or a subclass of it. Parcelable is tried first, so a type that implements both
                // interfaces is stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
                    bundle.putParcelable("trip", this.trip as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    bundle.putSerializable("trip", this.trip as Serializable)
                } else {
                    // Reached only when Trip implements neither Parcelable nor Serializable. The
                    // exception is thrown when arguments is read, usually while navigating, and
                    // not when the directions object is built.
                    throw UnsupportedOperationException(Trip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The three flags are always written, even when false. A call such as
                // actionDriveToTripDetails(trip) therefore gives a bundle with four keys: trip,
                // newFutureBooking=false, tripCompleted=false and isFromRewardDetails=false.
                bundle.putBoolean("newFutureBooking", this.newFutureBooking)
                bundle.putBoolean("tripCompleted", this.tripCompleted)
                bundle.putBoolean("isFromRewardDetails", this.isFromRewardDetails)
                return bundle
            }
    }

    /**
     * Directions for the action.
     */
    data class ActionDriveToCheckListEndTrip(
        val trip: Trip,
        val homeCountryISO: String
    ) : NavDirections {

        /**
         * Action id for the end-trip check list. It receives the same trip and homeCountryISO pair
         * as the end-trip info action, under the same keys, so both destinations can read one
         * argument layout.
         */
        override val actionId = R.id.action_drive_to_check_list_end_trip

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
                    bundle.putParcelable("trip", this.trip as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    bundle.putSerializable("trip", this.trip as Serializable)
                } else {
                    throw UnsupportedOperationException(Trip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // homeCountryISO is a non-null String, so this key is always present with a value,
                // even when that value is an empty string.
                bundle.putString("homeCountryISO", this.homeCountryISO)
                return bundle
            }
    }

    /**
     * Directions for the action
     * @see [DriveFragmentDirections.actionDriveToEditTrip]
     */
    data class ActionDriveToEditTrip(
        val trackingSource: String,
        val trip: Trip,
        val fromAxleBanner: Boolean = false
    ) : NavDirections {

        /**
         * Action id for editing the trip. The factory's default leaves fromAxleBanner false unless
         * the caller passes true.
         */
        override val actionId = R.id.action_drive_to_edit_trip

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // trackingSource is written before the trip, but order inside a Bundle has no
                // effect on lookup, since only the keys matter. For example,
                // actionDriveToEditTrip("home", trip) yields trackingSource="home", trip, and
                // fromAxleBanner=false.
                bundle.putString("trackingSource", this.trackingSource)
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
                    bundle.putParcelable("trip", this.trip as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    bundle.putSerializable("trip", this.trip as Serializable)
                } else {
                    throw UnsupportedOperationException(Trip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putBoolean("fromAxleBanner", this.fromAxleBanner)
                return bundle
            }
    }

    /**
     * Holds only the Zapmap request. Being a data class, it gets equals, hashCode and copy from
     * that one property, so two instances holding equal requests compare equal.
     */
    data class ActionDriveToZapmap(val request: ZapmapNavigationRequest) : NavDirections {

        override val actionId = R.id.action_drive_to_zapmap

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Uses the same Parcelable-then-Serializable choice as the Trip actions, applied
                // to ZapmapNavigationRequest and stored under the key "request".
                if (Parcelable::class.java.isAssignableFrom(ZapmapNavigationRequest::class.java)) {
                    bundle.putParcelable("request", this.request as Parcelable)
                } else if (
                    Serializable::class.java.isAssignableFrom(ZapmapNavigationRequest::class.java)) {
                    bundle.putSerializable("request", this.request as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ZapmapNavigationRequest::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }
    }

    /**
     * Directions for the action
     * @see [DriveFragmentDirections.actionDriveToChangeCarOrCancelTrip]
     */
    data class ActionDriveToChangeCarOrCancelTrip(
        val changecarorcanceltripdata: ChangeCarOrCancelTripData
    ) : NavDirections {

        /**
         * Action id for the change-car-or-cancel screen, whose single argument is the
         * ChangeCarOrCancelTripData value.
         */
        override val actionId = R.id.action_drive_to_change_car_or_cancel_trip

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ChangeCarOrCancelTripData::class.java)) {
                    // The key is the all-lowercase parameter name "changecarorcanceltripdata". A
                    // destination that reads a camel-cased version of this key finds nothing.
                    bundle.putParcelable("changecarorcanceltripdata",
                            this.changecarorcanceltripdata as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom
                        (ChangeCarOrCancelTripData::class.java)) {
                    bundle.putSerializable("changecarorcanceltripdata",
                            this.changecarorcanceltripdata as Serializable)
                } else {
                    throw UnsupportedOperationException(
                            ChangeCarOrCancelTripData::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                return bundle
            }
    }

    /**
     * Directions for the action
     * @see [DriveFragmentDirections.actionDriveToThankYouWaiting]
     */
    data class ActionDriveToThankYouWaiting(val waitingData: ThankYouWaitingData) :
            NavDirections {

        /**
         * Action id for the thank-you-waiting screen reached from Drive.
         */
        override val actionId = R.id.action_drive_to_thank_you_waiting

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Written under "waitingData". If ThankYouWaitingData implements neither
                // interface, every read of arguments throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ThankYouWaitingData::class.java)) {
                    bundle.putParcelable("waitingData", this.waitingData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ThankYouWaitingData::class.java
                        )) {
                    bundle.putSerializable("waitingData", this.waitingData as Serializable)
                } else {
                    throw UnsupportedOperationException(ThankYouWaitingData::class.java.name + " " +
                                    "must implement Parcelable or Serializable or must be an Enum.")
                }
                return bundle
            }
    }

    /**
     * Carries the electric-vehicle help request as its only argument. Unlike the trip actions, it
     * adds no flags or strings.
     */
    data class ActionDriveToEvHelp(
        val evHelpRequest: ElectricVehicleHelpNavigationRequest
    ) : NavDirections {

        override val actionId = R.id.action_drive_to_ev_help

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The type check runs on ElectricVehicleHelpNavigationRequest's class, so the
                // storage method is fixed by that type's declaration, whatever the instance holds.
                if (Parcelable::class.java.isAssignableFrom(
                    ElectricVehicleHelpNavigationRequest::class.java)
                ) {
                    bundle.putParcelable("evHelpRequest", this.evHelpRequest as Parcelable)
                } else if (
                    Serializable::class.java.isAssignableFrom(
                        ElectricVehicleHelpNavigationRequest::class.java)) {
                    bundle.putSerializable("evHelpRequest", this.evHelpRequest as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ElectricVehicleHelpNavigationRequest::class.java.name + " " +
                                "must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }
    }

    /**
     * Carries the overdue-balance request to its destination as a single keyed argument.
     */
    data class ActionDriveToOverdueBalance(
        val overdueBalanceRequest: OverdueBalanceNavigationRequest
    ) : NavDirections {

        override val actionId = R.id.action_drive_to_overdue_balance

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(
                        OverdueBalanceNavigationRequest::class.java)
                ) {
                    // Written under "overdueBalanceRequest". The Serializable branch below uses
                    // the same key, so the destination reads one key whichever way the value was
                    // stored.
                    bundle.putParcelable("overdueBalanceRequest", this.overdueBalanceRequest
                            as Parcelable)
                } else if (
                    Serializable::class.java.isAssignableFrom(
                        OverdueBalanceNavigationRequest::class.java)) {
                    bundle.putSerializable("overdueBalanceRequest", this.overdueBalanceRequest
                            as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        OverdueBalanceNavigationRequest::class.java.name + " " +
                                "must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }
    }

    /**
     * Directions for the action
     * @see [DriveFragmentDirections.actionDriveToWaitForCarOption]
     */
    data class ActionDriveToWaitForCarOption(val reservationId: String) :
            NavDirections {

        /**
         * Action id for the wait-for-car-option screen, which receives only the reservation id.
         */
        override val actionId = R.id.action_drive_to_wait_for_car_option

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Only a String is written, so this getter needs no type check and cannot throw
                // the unsupported-type exception that the object-carrying actions can.
                bundle.putString("reservationId", this.reservationId)
                return bundle
            }
    }

    /**
     * Carries the general help request. Its key, "helpRequest", is distinct from the
     * "evHelpRequest" key used by the electric-vehicle help action.
     */
    data class ActionDriveToHelp(
        val helpRequest: HelpNavigationRequest
    ) : NavDirections {

        override val actionId = R.id.action_drive_to_help

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(
                        HelpNavigationRequest::class.java)
                ) {
                    bundle.putParcelable("helpRequest", this.helpRequest
                            as Parcelable)
                } else if (
                    Serializable::class.java.isAssignableFrom(
                        HelpNavigationRequest::class.java)) {
                    bundle.putSerializable("helpRequest", this.helpRequest
                            as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        HelpNavigationRequest::class.java.name + " " +
                                "must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }
    }

    /**
     * Carries the reporting request to the reporting hub under the shared key name "request".
     */
    data class ActionDriveToReportingHub(val request: ReportingNavigationRequest) :
            NavDirections {

        override val actionId: Int = R.id.action_drive_to_reporting_hub

        override val arguments: Bundle
            get() {
                val bundle = Bundle()

                // Applies the same storage choice to ReportingNavigationRequest: Parcelable when
                // its class implements it, otherwise Serializable, otherwise an exception.
                if (Parcelable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)
                ) {
                    bundle.putParcelable("request", this.request as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        ReportingNavigationRequest::class.java)) {
                    bundle.putSerializable("request", this.request as Serializable)
                } else {
                    throw UnsupportedOperationException(
                            ReportingNavigationRequest::class.java.name +
                                    " must implement Parcelable or Serializable" +
                                    " or must be an Enum.")
                }

                return bundle
            }

    }

    /**
     * Directions for the action
     * @see [DriveFragmentDirections.actionDriveToVehicleLocationDetails]
     */
    data class ActionDriveToVehicleLocationDetails(val trip: Trip) : NavDirections {

        /**
         * Action id for the vehicle location details. The trip is the only argument, and unlike
         * the trip-details action no boolean flags are added.
         */
        override val actionId = R.id.action_drive_to_vehicle_location_details

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
                    bundle.putParcelable("trip", this.trip as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    bundle.putSerializable("trip", this.trip as Serializable)
                } else {
                    throw UnsupportedOperationException(Trip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return bundle
            }
    }

    /**
     * Directions for the action
     * @see [DriveFragmentDirections.actionDriveToEndTripInfo]
     */
    data class ActionDriveToEndTripInfo(val trip: Trip, val homeCountryISO: String) :
            NavDirections {

        /**
         * Action id for the end-trip info screen. It pairs with the check-list action, which
         * shares its argument keys.
         */
        override val actionId = R.id.action_drive_to_end_trip_info

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
                    bundle.putParcelable("trip", this.trip as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    bundle.putSerializable("trip", this.trip as Serializable)
                } else {
                    throw UnsupportedOperationException(Trip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Written after the trip under "homeCountryISO", the same key the check-list
                // action uses.
                bundle.putString("homeCountryISO", this.homeCountryISO)
                return bundle
            }
    }

    /**
     * Carries the enjoy-your-drive request. Its "request" key is bound to
     * R.id.action_drive_to_enjoy_your_drive, so it does not collide with other actions that use
     * the same key name.
     */
    data class ActionDriveToEnjoyYourDrive(
        val request: EnjoyYourTripNavigationRequest
    ) : NavDirections {

        override val actionId: Int = R.id.action_drive_to_enjoy_your_drive

        override val arguments: Bundle
            get() {
                val bundle = Bundle()

                if (Parcelable::class.java.isAssignableFrom(EnjoyYourTripNavigationRequest::class.java)
                        ) {
                    bundle.putParcelable("request", this.request as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                                EnjoyYourTripNavigationRequest::class.java)) {
                    bundle.putSerializable("request", this.request as Serializable)
                } else {
                    throw UnsupportedOperationException(
                            EnjoyYourTripNavigationRequest::class.java.name
                                    + " must implement Parcelable or Serializable" +
                                    " or must be an Enum.")
                }

                return bundle
            }

    }

    /**
     * Takes the same CheckInNavigationRequest type as ActionDriveToCheckIn but writes it under
     * "request" rather than "checkInRequest", so the hub and the check-in screen read different
     * keys for the same type.
     */
    data class ActionDriveToCheckInHub(
        val request: CheckInNavigationRequest
    ) : NavDirections {

        override val actionId: Int = R.id.action_drive_to_check_in_hub

        override val arguments: Bundle
            get() {
                val bundle = Bundle()

                // The choice is made on CheckInNavigationRequest's class, so the hub and check-in
                // actions always store their request the same way and differ only in key and
                // action id.
                if (Parcelable::class.java.isAssignableFrom(CheckInNavigationRequest::class.java)
                ) {
                    bundle.putParcelable("request", this.request as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                                CheckInNavigationRequest::class.java)) {
                    bundle.putSerializable("request", this.request as Serializable)
                } else {
                    throw UnsupportedOperationException(
                            CheckInNavigationRequest::class.java.name +
                                    " must implement Parcelable or Serializable" +
                                    " or must be an Enum.")
                }

                return bundle
            }

    }

    /**
     * Carries the check-in request to the check-in screen itself, as opposed to the hub reached by
     * ActionDriveToCheckInHub.
     */
    data class ActionDriveToCheckIn(
        val checkInRequest: CheckInNavigationRequest
    ) : NavDirections {

        override val actionId: Int = R.id.action_drive_to_check_in

        override val arguments: Bundle
            get() {
                val bundle = Bundle()

                if (Parcelable::class.java.isAssignableFrom(CheckInNavigationRequest::class.java)
                ) {
                    // The key is "checkInRequest". If it were swapped with the hub's "request"
                    // key, the check-in destination would not find its argument.
                    bundle.putParcelable("checkInRequest", this.checkInRequest as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                                CheckInNavigationRequest::class.java)) {
                    bundle.putSerializable("checkInRequest", this.checkInRequest as Serializable)
                } else {
                    throw UnsupportedOperationException(
                            CheckInNavigationRequest::class.java.name + " must implement" +
                                    " Parcelable or Serializable or must be an Enum.")
                }
                return bundle
            }

    }

}
