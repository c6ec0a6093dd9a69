package com.dranoza.dranoza.ui.rewards.history

import androidx.compose.runtime.Composer

// One class backs two composable lambdas; kind selects the one invoke runs.
@Suppress("UNCHECKED_CAST")
class RewardsHistoryScreenKtValueContent(value: Any?, kind: Int) : Function2<Any?, Any?, Any?> {
    val kind: Int = kind
    val value: Any? = value

    /**
     * value must be a Function0 when kind is 0 and a LoyaltyEventViewState otherwise. Any nonzero
     * kind takes the second branch.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return when (kind) {
            0 -> rewardsHistoryLambda3(value as Function0<Unit>, obj as Composer, obj2 as Int)
            else -> rewardsHistoryLambda4(value as LoyaltyEventViewState, obj as Composer, obj2 as Int)
        }
    }
}
