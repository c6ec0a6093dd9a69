/*
 * Runs the given callback for each true value it collects.
 */
package com.dranoza.dranoza.ui.rewards

import kotlinx.coroutines.flow.FlowCollector

internal class RewardValueAnimationFinishedCollector(
    private val onRewardValueAnimationFinished: () -> Unit
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A false value means the transition is still moving, so it is ignored.
        if (value) {
            onRewardValueAnimationFinished.invoke()
        }
    }
}
