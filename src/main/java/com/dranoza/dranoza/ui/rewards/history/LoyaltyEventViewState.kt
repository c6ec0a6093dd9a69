/*
 * Describes one row of the rewards history list as serializable state: the value, status, type and
 * dates to show, optional booking or achievement links, and flags for loading, buttons and the
 * challenge detail sheet.
 */
package com.dranoza.dranoza.ui.rewards.history

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.LoyaltyStatus
import com.dranoza.dranoza.model.LoyaltyType
import com.dranoza.dranoza.ui.rewards.ChallengeDetailViewState
import java.io.Serializable

/**
 * Only the first five fields lack defaults, so a plain row needs just value, status, type and both
 * dates.
 */
data class LoyaltyEventViewState(
    val loyaltyValue: String,
    val status: LoyaltyStatus,
    val loyaltyType: LoyaltyType,
    val shortDate: String,
    val date: String,
    val reason: String? = null,
    val detail: String? = null,
    val bookingId: String? = null,
    val achievementId: String? = null,
    val isLateReturn: Boolean = false,
    val isLoading: Boolean = false,
    val enableTripButton: Boolean = false,
    val detailTextColor: Color = textNeutral,
    val showChallengeDetailButton: Boolean = false,
    val challengeDetailButtonEnabled: Boolean = false,
    val showChallengeDetailBottomSheet: Boolean = false,
    val challengeDetailViewState: ChallengeDetailViewState? = null
) : LoyaltyViewState, Serializable {
    /**
     * The when is an expression with no else branch, so it must cover every LoyaltyType; both
     * expiry types share one icon.
     */
    @DrawableRes
    fun getRewardIconId() = when (loyaltyType) {
        LoyaltyType.REDEMPTION -> R.drawable.ic_reward_redemption
        LoyaltyType.TRIP -> R.drawable.ic_reward_trip
        LoyaltyType.CHALLENGE -> R.drawable.ic_reward_challenge
        LoyaltyType.WELCOME_BONUS -> R.drawable.ic_reward_welcome
        LoyaltyType.EXPIRED_SPEND, LoyaltyType.EXPIRED_REWARD -> R.drawable.ic_expired_reward
    }
}
