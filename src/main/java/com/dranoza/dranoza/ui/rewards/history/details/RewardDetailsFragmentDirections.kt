/*
 * Describes the move from reward details to trip details: a fixed action id plus a Bundle holding
 * the trip and three boolean flags. Callers use the companion factory, which wraps the values in
 * the data class and returns it as NavDirections.
 */
package com.dranoza.dranoza.ui.rewards.history.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Trip
import java.io.Serializable

/**
 * The private constructor means only the nested class and the companion factory are used.
 */
public class RewardDetailsFragmentDirections private constructor() {
  /**
   * If only a trip is passed, the Bundle holds newFutureBooking=false, tripCompleted=false and
   * isFromRewardDetails=true.
   */
  public data class ActionRewardDetailsToTripDetails(
    public val trip: Trip,
    public val newFutureBooking: Boolean = false,
    public val tripCompleted: Boolean = false,
    public val isFromRewardDetails: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_reward_details_to_trip_details

    /**
     * Each read of this property builds a new Bundle from the current field values.
     */
    public override val arguments: Bundle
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
        // These key strings must match the argument names the trip details destination reads.
        result.putBoolean("newFutureBooking", this.newFutureBooking)
        result.putBoolean("tripCompleted", this.tripCompleted)
        result.putBoolean("isFromRewardDetails", this.isFromRewardDetails)
        return result
      }
  }

  public companion object {
    public fun actionRewardDetailsToTripDetails(
      trip: Trip,
      newFutureBooking: Boolean = false,
      tripCompleted: Boolean = false,
      isFromRewardDetails: Boolean = true
    ): NavDirections = ActionRewardDetailsToTripDetails(trip, newFutureBooking, tripCompleted,
        isFromRewardDetails)
  }
}
