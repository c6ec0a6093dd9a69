/*
 * Maps a milestone payload, where either count may be missing, to a Milestone model.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.Milestone

data class ApiMilestone(
    @SerializedName("remainingSpend")
    val remainingSpend: Int?,
    @SerializedName("rewardsEarned")
    val rewardsEarned: Int?
) {
    /**
     * If either count is null, requireNotNull throws and runCatching turns that into null, so a
     * Milestone comes back only when both counts are present.
     */
    fun toMilestone(): Milestone? = runCatching {
        Milestone(
            rewardsEarned = requireNotNull(rewardsEarned) { "ApiMilestone:rewardsEarned null" },
            remainingSpend = requireNotNull(remainingSpend) { "ApiMilestone:remainingSpend null" }
        )
    }.getOrNull()
}
