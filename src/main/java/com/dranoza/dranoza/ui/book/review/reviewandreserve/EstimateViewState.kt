/*
 * Holds what the estimate section displays: line items, the total and its label resource,
 * cost-change figures, information lines and reward data. Every field has a default, so a state
 * can be built by naming only the fields that differ, and EMPTY_STATE is the all-defaults
 * instance.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve

import androidx.annotation.StringRes
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.book.review.InformationLineViewState

data class EstimateViewState(
    val lineItems: List<EstimateViewStateLineItem>? = null,
    @StringRes val totalLabelId: Int = R.string.total,
    val total: CharSequence = "",
    val informationLines: List<InformationLineViewState>? = null,
    val originalCost: CharSequence = "",
    val change: CharSequence = "",
    val isChangeCostsAvailable: Boolean = false,
    val estimatedTotalSeparatorViewVisible: Boolean = true,
    val hasDelta: Boolean = false,
    val currentCost: CharSequence = "",
    val deltaDetailsState: EstimateDeltaState? = null,
    val undiscountedEstimateCost: CharSequence? = null,
    val rewardPoints: Int? = null,
    val isZeroTotalCost: Boolean = false,
    val rewardsEnabled: Boolean = false,
    val showItems: List<EstimateViewStateLineItem> = emptyList(),
    val rewardBannerMessage: String = "",
    val addTitle: String = ""
) {
    /**
     * Computed on each read, so it always matches the current fields, including those of copies.
     * It is true only when rewards are enabled and rewardPoints is positive, so 0 or null points
     * hides the banner.
     */
    val showRewardsBanner: Boolean
        get() = rewardsEnabled && (rewardPoints != null && rewardPoints > 0)

    companion object {
        val EMPTY_STATE = EstimateViewState()
    }
}
