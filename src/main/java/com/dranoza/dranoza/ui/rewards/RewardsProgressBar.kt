/*
 * Picks one of two reward progress layouts from state.reward.showMilestoneProgressBar, placing the
 * spend-required text above the milestone view or below the plain bar.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun RewardsProgressBar(
    state: RewardsViewState,
    onClick: () -> Unit,
    isSpendRequired: Boolean,
    onMilestoneClick: () -> Unit = {},
    isMilestoneEnabled: Boolean
) {
    if (state.reward.showMilestoneProgressBar) {
        SpendRequiredTextView(modifier = Modifier.padding(top = 8.dp), state, onClick, isSpendRequired)
        val milestoneViewState = state.reward.milestoneProgressViewState
        // The remember keyed on onMilestoneClick keeps one callback instance across recompositions
        // until a different onMilestoneClick arrives, and isMilestoneEnabled is passed as the
        // animation key.
        RewardsMilestoneProgressView(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                .fillMaxWidth(),
            state = milestoneViewState,
            onAnimationFinished = remember(onMilestoneClick) { { onMilestoneClick() } },
            animationKey = isMilestoneEnabled
        )
    } else {
        val progress = state.reward.progress
        // A 50dp corner radius exceeds half of the 12dp height, so both ends are fully rounded.
        RewardProgressView(
            modifier = Modifier
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 12.dp)
                .fillMaxWidth()
                .height(12.dp)
                .clip(RoundedCornerShape(50.dp)),
            progress
        )
        // No padding is added here, because the bar's 12dp bottom padding already spaces the text.
        SpendRequiredTextView(Modifier, state, onClick, isSpendRequired)
    }
}
