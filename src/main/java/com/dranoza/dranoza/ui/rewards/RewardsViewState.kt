/*
 * Holds the whole rewards screen state as one immutable data class, whose defaults describe a
 * first, loading state with the empty reward, no bottom sheets shown and no tooltip or progress
 * animation; a new state is made with copy.
 */
package com.dranoza.dranoza.ui.rewards

import com.dranoza.android.uicomponents.BannerData

/**
 * Each nullable field defaults to null and both lists start empty, so a new instance holds no
 * redeem, challenge detail, error or banner data until a copy sets it.
 */
data class RewardsViewState(
    val isLoading: Boolean = true,
    val reward: RewardsState = RewardsState.EMPTY_REWARD,
    val isWelcomeBottomSheetPresented: Boolean = false,
    val isRedeemBottomSheetPresented: Boolean = false,
    val isUKDriver: Boolean = false,
    val howItWorksViewState: RewardsHowItWorksViewState? = null,
    val redeemViewState: RedeemBottomSheetViewState? = null,
    val rewardsViewStateList: List<RewardCarouselItemViewState> = listOf(),
    val challengeViewStateList: List<ChallengeViewState> = emptyList(),
    val enableHowItWorks: Boolean = true,
    val rewardPolicyUrl: String = "",
    val errorState: ErrorState? = null,
    val isHistoryButtonVisible: Boolean = true,
    val showChallengeBottomSheet: Boolean = false,
    val showRewardProgressAnimation: Boolean = false,
    val challengeDetailViewState: ChallengeDetailViewState? = null,
    val isLoadingChallengeDetails: Boolean = false,
    val showRedeemTooltip: Boolean = false,
    val rewardExpiringBannerData: BannerData? = null,
    val nextRewardBannerData: BannerData? = null,
    val cardHeight: Int = 183
)
