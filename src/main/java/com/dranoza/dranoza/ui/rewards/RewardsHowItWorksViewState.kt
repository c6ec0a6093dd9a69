/*
 * Holds the text for the rewards "how it works" screen. Every field defaults to empty, so a
 * default instance shows blank content.
 */
package com.dranoza.dranoza.ui.rewards

data class RewardsHowItWorksViewState(
  val earnText: String = "",
  val howToEarnTitle: String = "",
  val howToEarnBullets: List<String> = emptyList(),
  val redeemTitle: String = "",
  val redeemBullets: List<String> = emptyList(),
  val expirationTitle: String = "",
  val expirationBullets: List<String> = emptyList(),
  val challengesTitle: String = "",
  val challengesBullets: List<String> = emptyList(),
  val rewardPolicyUrl: String = ""
)
