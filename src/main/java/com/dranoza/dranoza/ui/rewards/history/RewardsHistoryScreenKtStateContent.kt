/*
 * Lets a two-argument function call reach one of two rewards history content functions, with the
 * state, action, handler and change flags fixed at construction.
 */
package com.dranoza.dranoza.ui.rewards.history

import androidx.compose.runtime.Composer

// One class backs two composable lambdas; kind selects the one invoke runs.
@Suppress("UNCHECKED_CAST")
class RewardsHistoryScreenKtStateContent(state: RewardsHistoryViewState, action: Function0<*>, handler: Function1<*, *>, changedFlags: Int, kind: Int) : Function2<Any?, Any?, Any?> {
    val kind: Int = kind
    val state: RewardsHistoryViewState = state
    val action: Function0<*> = action
    val handler: Function1<*, *> = handler
    val changedFlags: Int = changedFlags

    /**
     * obj must be a Composer and obj2 an Int, or the casts throw ClassCastException.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return when (kind) {
            // kind 0 picks lambda A; every other value picks B.
            0 -> rewardsHistoryLambdaA(state, action as Function0<Unit>, handler as Function1<Any?, Unit>, changedFlags, obj as Composer, obj2 as Int)
            else -> rewardsHistoryLambdaB(state, action as Function0<Unit>, handler as Function1<Any?, Unit>, changedFlags, obj as Composer, obj2 as Int)
        }
    }
}
