/*
 * Holds the fixed amount that toNextRewardBannerData formats into its banner title.
 */
package com.dranoza.dranoza.ui.rewards

const val NEXT_REWARD_VALUE = 5
