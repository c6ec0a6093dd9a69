/*
 * Builds the navigation actions that leave the rewards screen. The first, to rewards history,
 * carries no arguments. The second, to challenge completed, carries a ChallengeDetail and an
 * isFromRewardsHome flag, true by default. Callers use the companion factories, which return
 * NavDirections. The destination must read the bundle under the same "challengeDetail" and
 * "isFromRewardsHome" keys.
 */
package com.dranoza.dranoza.ui.rewards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.ChallengeDetail
import java.io.Serializable

/**
 * The private constructor means no instance can be made, so the companion is the only entry point.
 */
class RewardsFragmentDirections private constructor() {
  data class ActionRewardsToChallengeCompleted(
    val challengeDetail: ChallengeDetail,
    val isFromRewardsHome: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_rewards_to_challenge_completed

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check runs at runtime, and Parcelable wins if ChallengeDetail implements both
        // interfaces.
        if (Parcelable::class.java.isAssignableFrom(ChallengeDetail::class.java)) {
          result.putParcelable("challengeDetail", this.challengeDetail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChallengeDetail::class.java)) {
          result.putSerializable("challengeDetail", this.challengeDetail as Serializable)
        } else {
          // The throw happens when arguments is read during navigation, not when the action is
          // created.
          throw UnsupportedOperationException(ChallengeDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isFromRewardsHome", this.isFromRewardsHome)
        return result
      }
  }

  companion object {
    fun actionRewardsToRewardsHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rewards_to_rewards_history)

    fun actionRewardsToChallengeCompleted(
      challengeDetail: ChallengeDetail,
      isFromRewardsHome: Boolean = true
    ): NavDirections = ActionRewardsToChallengeCompleted(challengeDetail, isFromRewardsHome)
  }
}
