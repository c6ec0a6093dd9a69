/*
 * Holds the title and description text for an expiring reward.
 */
package com.dranoza.dranoza.model

data class RewardExpiring(
    val title: String,
    val description: String
)
