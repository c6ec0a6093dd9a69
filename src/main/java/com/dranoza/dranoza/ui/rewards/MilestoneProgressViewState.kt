/*
 * Carries what a milestone progress track needs to draw itself: the filled amount against a
 * maximum, the milestone markers, colors for the track, fill, dots and star, and flags for full
 * progress, animation and threshold. RewardProgressHelper builds it from rewards data, and the
 * companion object supplies a zeroed instance.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.ui.graphics.Color
import com.dranoza.android.uicomponents.theme.bgInverse
import com.dranoza.android.uicomponents.theme.green5
import com.dranoza.android.uicomponents.theme.green70
import com.dranoza.android.uicomponents.theme.green80
import com.dranoza.android.uicomponents.theme.redeemgreen50

data class MilestoneProgressViewState(
    val targetAmount: Float,
    val maxAmount: Int,
    val milestones: List<RewardProgressMilestone>,
    val trackColor: Color = green80,
    val progressColor: Color = green5,
    val unreachedDotColor: Color = redeemgreen50,
    val reachedDotColor: Color = green70,
    val starBgColor: Color,
    val starIconColor: Color,
    val isFullProgress: Boolean,
    val showAnimation: Boolean,
    val isThresholdReached: Boolean,
) {
    companion object {
        /**
         * Zero amounts, no milestones, bgInverse for all six colors and every flag false.
         */
        val EMPTY_MILESTONE_PROGRESS_STATE =
            MilestoneProgressViewState(
                0f,
                0,
                emptyList(),
                bgInverse,
                bgInverse,
                bgInverse,
                bgInverse,
                bgInverse,
                bgInverse,
                false,
                false,
                false,
            )
    }
}
