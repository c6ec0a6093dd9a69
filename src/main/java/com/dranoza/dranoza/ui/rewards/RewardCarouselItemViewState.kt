package com.dranoza.dranoza.ui.rewards

/**
 * Reward Carousel view state class.
 */
data class RewardCarouselItemViewState(
    val couponCode: String,
    val name: String,
    val useByText: String,
)
