/*
 * Builds the navigation action from the rewards history screen to reward details, packing the
 * loyalty state into a Bundle under the key "loyaltyState"; callers get it through the companion
 * factory as NavDirections.
 */
package com.dranoza.dranoza.ui.rewards.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import java.io.Serializable

class RewardsHistoryFragmentDirections private constructor() {
  data class RewardsHistoryToRewardDetails(
    val loyaltyState: LoyaltyEventViewState
  ) : NavDirections {
    override val actionId: Int = R.id.rewards_history_to_reward_details

    /**
     * A new Bundle is built each time this is read.
     */
    override val arguments: Bundle
      get() {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type that implements both is stored as
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(LoyaltyEventViewState::class.java)) {
        result.putParcelable("loyaltyState", this.loyaltyState as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LoyaltyEventViewState::class.java)) {
        result.putSerializable("loyaltyState", this.loyaltyState as Serializable)
      } else {
        // Thrown when arguments is read, not when the action is created.
        throw UnsupportedOperationException(LoyaltyEventViewState::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    public fun rewardsHistoryToRewardDetails(loyaltyState: LoyaltyEventViewState): NavDirections =
        RewardsHistoryToRewardDetails(loyaltyState)
  }
}
