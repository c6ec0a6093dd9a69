/*
 * Adapts a captured MutableState into a no-argument callback that hands it to one of seven
 * rewards-card or how-it-works handlers chosen by lambdaId.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.runtime.MutableState

// Shared no-argument callback; lambdaId selects which state handler runs.
class RewardsCardKtStateAction(
    val state: MutableState<*>,
    val lambdaId: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Ids 0 to 5 are fixed; 6 and any other value run the done handler.
        return when (lambdaId) {
            0 -> updateRewardsCardState(state)
            1 -> resetRewardsCardState(state)
            2 -> toggleRewardsCardState(state)
            3 -> onHowItWorksNextClick(state)
            4 -> onHowItWorksBackClick(state)
            5 -> onHowItWorksDismiss(state)
            else -> onHowItWorksDone(state)
        }
    }
}
