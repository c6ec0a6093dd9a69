/*
 * Watches the enclosing transition and runs the callback each time it settles, feeding every
 * change after the first to RewardValueAnimationFinishedCollector; suspends until cancelled.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.drop

internal suspend fun AnimatedContentScope.animatedRewardAmountFlow(onRewardValueAnimationFinished: () -> Unit) {
    snapshotFlow {
        // True once the animation reaches its target; snapshotFlow emits only when this changes.
        transition.currentState == transition.targetState
    }
        // skip the initial value emitted on collection
        .drop(1)
        .collect(
            RewardValueAnimationFinishedCollector(onRewardValueAnimationFinished)
        )
}
