/*
 * Adapts two composable bodies to a function of a Composer and an Int. invoke passes the stored
 * event and flags, plus the call's arguments, to rewardsHistoryLambdaC for kind 0 and to
 * rewardDetailsLambdaC for any other kind.
 */
package com.dranoza.dranoza.ui.rewards.history

import androidx.compose.runtime.Composer

import com.dranoza.dranoza.ui.rewards.history.details.rewardDetailsLambdaC

// One class backs two composable lambdas; kind selects the one invoke runs.
class RewardsHistoryScreenKtEventContent(event: LoyaltyEventViewState, changedFlags: Int, kind: Int) : Function2<Any?, Any?, Any?> {
    val kind: Int = kind
    val event: LoyaltyEventViewState = event
    val changedFlags: Int = changedFlags

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // The non-null cast means a null first argument fails here.
        val composer = obj as Composer
        val intValue = obj2 as Int
        return when (kind) {
            0 -> rewardsHistoryLambdaC(event, changedFlags, composer, intValue)
            else -> rewardDetailsLambdaC(event, changedFlags, composer, intValue)
        }
    }
}
