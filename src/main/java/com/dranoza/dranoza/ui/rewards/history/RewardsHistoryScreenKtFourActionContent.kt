/*
 * Adapts three composable bodies, each taking one state, four actions and one extra value, to a
 * function of a Composer and an Int. Each constructor fixes a kind and stores its arguments in
 * shared fields. invoke casts the fields back and forwards them in that constructor's own
 * parameter order, followed by the captured flags and the call's two arguments.
 */
package com.dranoza.dranoza.ui.rewards.history

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

import com.dranoza.dranoza.ui.account.delete_account.accountCancellationLambda1
import com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption.waitForCarOptionLambda1

// One class backs several composable lambdas; kind selects the one invoke runs.
@Suppress("UNCHECKED_CAST")
class RewardsHistoryScreenKtFourActionContent : Function2<Any?, Any?, Any?> {
    /**
     * Set to 0, 1 or 2 by the constructor used; invoke sends any value other than 0 and 1 to the
     * last branch.
     */
    val kind: Int
    val state: State<*>
    val firstAction: Function0<*>
    val secondAction: Function0<*>
    val thirdAction: Function0<*>
    val fourthAction: Function0<*>
    /**
     * Holds the handler for kind 0, a second State for kind 1 or a SnackbarHostState for kind 2,
     * and invoke casts it back accordingly.
     */
    val extra: Any?
    val changedFlags: Int

    constructor(state: State<*>, handler: Function1<*, *>, firstAction: Function0<*>, secondAction: Function0<*>, thirdAction: Function0<*>, fourthAction: Function0<*>, changedFlags: Int) {
        this.kind = 0
        this.state = state
        this.extra = handler
        this.firstAction = firstAction
        this.secondAction = secondAction
        this.thirdAction = thirdAction
        this.fourthAction = fourthAction
        this.changedFlags = changedFlags
    }

    /**
     * Kind 1 takes the actions first and the state fourth, and invoke restores exactly this order
     * when calling accountCancellationLambda1.
     */
    constructor(firstAction: Function0<*>, secondAction: Function0<*>, thirdAction: Function0<*>, state: State<*>, otherState: State<*>, fourthAction: Function0<*>, changedFlags: Int) {
        this.kind = 1
        this.firstAction = firstAction
        this.secondAction = secondAction
        this.thirdAction = thirdAction
        this.state = state
        this.extra = otherState
        this.fourthAction = fourthAction
        this.changedFlags = changedFlags
    }

    constructor(state: State<*>, firstAction: Function0<*>, secondAction: Function0<*>, thirdAction: Function0<*>, fourthAction: Function0<*>, snackbarHostState: SnackbarHostState, changedFlags: Int) {
        this.kind = 2
        this.state = state
        this.firstAction = firstAction
        this.secondAction = secondAction
        this.thirdAction = thirdAction
        this.fourthAction = fourthAction
        this.extra = snackbarHostState
        this.changedFlags = changedFlags
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return when (kind) {
            // The casts to Function0<Unit> and Function1<Any?, Unit> are unchecked because of type
            // erasure, so a wrong return type would surface only inside the body. obj must be a
            // non-null Composer and obj2 a non-null Int, or the cast fails.
            0 -> rewardsHistoryLambda2(state, extra as Function1<Any?, Unit>, firstAction as Function0<Unit>, secondAction as Function0<Unit>, thirdAction as Function0<Unit>, fourthAction as Function0<Unit>, changedFlags, obj as Composer, obj2 as Int)
            1 -> {
                val otherState = extra as State<*>
                val composer = obj as Composer
                val i = obj2 as Int
                accountCancellationLambda1(firstAction as Function0<Unit>, secondAction as Function0<Unit>, thirdAction as Function0<Unit>, state, otherState, fourthAction as Function0<Unit>, changedFlags, composer, i)
            }
            else -> {
                val snackbarHostState = extra as SnackbarHostState
                val composer2 = obj as Composer
                val i2 = obj2 as Int
                waitForCarOptionLambda1(state, firstAction as Function0<Unit>, secondAction as Function0<Unit>, thirdAction as Function0<Unit>, fourthAction as Function0<Unit>, snackbarHostState, changedFlags, composer2, i2)
            }
        }
    }
}
