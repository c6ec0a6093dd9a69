/*
 * Describes every navigation the trips screen can start: each nested action type pairs a fixed
 * action id with the arguments that go with it. Callers get these through the companion factory
 * functions, which return them as NavDirections, and navigation reads `actionId` and `arguments`
 * from the result. Each `arguments` getter builds a new Bundle on every read. Object arguments are
 * stored as Parcelable when their class implements it, otherwise as Serializable, and any other
 * class throws UnsupportedOperationException. Boolean flags are written on every read, so defaults
 * reach the destination too.
 */
package com.dranoza.dranoza.ui.book.trips

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.TripLocation
import com.dranoza.dranoza.ui.helpcenter.HelpNavigationRequest
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import java.io.Serializable

/**
 * The private constructor means no instance of the outer class is made; only its nested types and
 * companion functions are used.
 */
class MyTripsFragmentDirections private constructor() {
  /**
   * Edit-trip action. `fromAxleBanner` defaults to true, unlike the trip-details flags, which
   * default to false.
   */
  public data class ActionTripsToEditTrip(
    public val trackingSource: String,
    public val trip: Trip,
    public val fromAxleBanner: Boolean = true
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_trips_to_edit_trip

    @Suppress("CHECKRESULT")
    override val arguments: Bundle get() {
      // A new Bundle is built on each read, so changing a returned Bundle does not affect later
      // reads. The keys match the property names, and readers must use the same strings.
      val result = Bundle()
      result.putString("trackingSource", this.trackingSource)
      // The check runs on the declared class, not on the instance, so every trip takes the same
      // branch. If Trip implements both interfaces, the Parcelable branch wins.
      if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
        result.putParcelable("trip", this.trip as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
        result.putSerializable("trip", this.trip as Serializable)
      } else {
        // This is thrown only when the arguments are read, not when the action is created, so a
        // bad argument type shows up at navigation time.
        throw UnsupportedOperationException(Trip::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
        // Written on every read, so the destination gets true even when the caller passed nothing.
        result.putBoolean("fromAxleBanner", this.fromAxleBanner)
      return result
    }
  }

  /**
   * Help action. It carries one request object under the key "helpRequest", stored the same way as
   * the trip.
   */
  public data class ActionTripsToHelp(
    public val helpRequest: HelpNavigationRequest
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_trips_to_help

    @Suppress("CHECKRESULT")
    override val arguments: Bundle get() {
      val result = Bundle()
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

  /**
   * Location-details action. It carries one TripLocation under the key "tripLocation".
   */
  public data class ActionTripsToLocationDetails(
    public val tripLocation: TripLocation
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_trips_to_location_details

    @Suppress("CHECKRESULT")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(TripLocation::class.java)) {
        result.putParcelable("tripLocation", this.tripLocation as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TripLocation::class.java)) {
        result.putSerializable("tripLocation", this.tripLocation as Serializable)
      } else {
        throw UnsupportedOperationException(TripLocation::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Overdue-balance action. It carries one request object under the key "overdueBalanceRequest".
   */
  public data class ActionTripsToOverdueBalance(
    public val overdueBalanceRequest: OverdueBalanceNavigationRequest
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_trips_to_overdue_balance

    @Suppress("CHECKRESULT")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(OverdueBalanceNavigationRequest::class.java)) {
        result.putParcelable("overdueBalanceRequest", this.overdueBalanceRequest as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OverdueBalanceNavigationRequest::class.java)
          ) {
        result.putSerializable("overdueBalanceRequest", this.overdueBalanceRequest as Serializable)
      } else {
        throw UnsupportedOperationException(OverdueBalanceNavigationRequest::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Trip-details action. It stores the trip under the same "trip" key as the edit action, plus
   * three flags that default to false.
   */
  public data class ActionTripsToTripDetails(
    public val trip: Trip,
    public val newFutureBooking: Boolean = false,
    public val tripCompleted: Boolean = false,
    public val isFromRewardDetails: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_trips_to_trip_details

    @Suppress("CHECKRESULT")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
        result.putParcelable("trip", this.trip as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
        result.putSerializable("trip", this.trip as Serializable)
      } else {
        throw UnsupportedOperationException(Trip::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
        // All three flags are written on every read, so the destination never finds them missing.
        result.putBoolean("newFutureBooking", this.newFutureBooking)
        result.putBoolean("tripCompleted", this.tripCompleted)
        result.putBoolean("isFromRewardDetails", this.isFromRewardDetails)
      return result
    }
  }

  /**
   * The factories return the NavDirections type, so callers do not depend on the concrete action
   * classes.
   */
  public companion object {
    /**
     * This action has no arguments, so ActionOnlyNavDirections gives only the id and an empty
     * Bundle.
     */
    public fun actionTimeliness(): NavDirections =
        ActionOnlyNavDirections(R.id.action_timeliness)

    /**
     * The defaults mirror the data class. For example, `actionTripsToEditTrip("src", trip)`
     * produces a Bundle with fromAxleBanner=true.
     */
    public fun actionTripsToEditTrip(
      trackingSource: String,
      trip: Trip,
      fromAxleBanner: Boolean = true
    ): NavDirections = ActionTripsToEditTrip(trackingSource, trip, fromAxleBanner)

    public fun actionTripsToHelp(helpRequest: HelpNavigationRequest): NavDirections =
        ActionTripsToHelp(helpRequest)

    public fun actionTripsToLocationDetails(tripLocation: TripLocation): NavDirections =
        ActionTripsToLocationDetails(tripLocation)

    public fun actionTripsToOverdueBalance(overdueBalanceRequest: OverdueBalanceNavigationRequest):
        NavDirections = ActionTripsToOverdueBalance(overdueBalanceRequest)

    /**
     * For example, `actionTripsToTripDetails(trip, tripCompleted = true)` produces
     * newFutureBooking=false, tripCompleted=true and isFromRewardDetails=false.
     */
    public fun actionTripsToTripDetails(
      trip: Trip,
      newFutureBooking: Boolean = false,
      tripCompleted: Boolean = false,
      isFromRewardDetails: Boolean = false
    ): NavDirections = ActionTripsToTripDetails(trip, newFutureBooking, tripCompleted,
        isFromRewardDetails)
  }
}
