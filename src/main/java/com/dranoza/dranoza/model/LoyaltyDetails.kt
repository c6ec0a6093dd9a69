/*
 * Pairs an optional expiring reward with an optional list of upcoming booking ids.
 */
package com.dranoza.dranoza.model

data class LoyaltyDetails(
    val rewardExpiring: RewardExpiring?,
    val upcomingBookingIds: List<String>?
)
