/*
 * Adapts four composable bodies, each taking six captured values, to a function of a Composer and
 * an Int. Each constructor sets a kind and places its six arguments into the same six fields, so
 * the meaning and type of each field depend on the kind. invoke casts the fields back and passes
 * them in that constructor's parameter order, followed by the Composer and the Int.
 */
package com.dranoza.dranoza.ui.rewards.history

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.dranoza.dranoza.ui.account.wallet.payment_selection.paymentSelectionLambda1
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionViewState
import com.dranoza.dranoza.ui.book.review.promotion_rewards.promotionLambda1
import com.dranoza.dranoza.ui.drive.latereturn.canceltrip.HelpOptionViewState
import com.dranoza.dranoza.ui.drive.latereturn.canceltrip.cancelTripOrKeepTripLambda1

// One class backs several composable lambdas; kind selects the one invoke runs.
@Suppress("UNCHECKED_CAST")
class RewardsHistoryScreenKtScreenContent : Function2<Any?, Any?, Any?> {
    /**
     * The constructors set this to 0, 2, 1 and 3 in the order they are declared; invoke sends any
     * value other than 0, 1 and 2 to cancelTripOrKeepTripLambda1.
     */
    val kind: Int
    val action: Function0<*>
    /**
     * For kinds 0 to 3 this holds a RewardsHistoryViewState, a State, a LazyListState or a
     * SnackbarHostState; otherState and callback also vary by kind, which is why these fields are
     * Any?.
     */
    val state: Any?
    val otherState: Any?
    val callback: Any?
    val function: Function<*>
    /**
     * A Function1 for kinds 0 to 2 and a State for kind 3.
     */
    val handler: Any?

    constructor(action: Function0<*>, rewardsHistoryViewState: RewardsHistoryViewState, pullRefreshState: PullRefreshState, callback: Function0<*>, function: Function0<*>, handler: Function1<*, *>) {
        this.kind = 0
        this.action = action
        this.state = rewardsHistoryViewState
        this.otherState = pullRefreshState
        this.callback = callback
        this.function = function
        this.handler = handler
    }

    /**
     * For kind 2 the PromotionViewState goes into callback and the LazyListState into state;
     * invoke reads callback back as the first argument to promotionLambda1.
     */
    constructor(promotionViewState: PromotionViewState, function: Function2<*, *, *>, handler: Function1<*, *>, lazyListState: LazyListState, mutableState: MutableState<*>, action: Function0<*>) {
        this.kind = 2
        this.callback = promotionViewState
        this.function = function
        this.handler = handler
        this.state = lazyListState
        this.otherState = mutableState
        this.action = action
    }

    constructor(state: State<*>, snackbarHostState: SnackbarHostState, action: Function0<*>, callback: Function0<*>, handler: Function1<*, *>, function: Function0<*>) {
        this.kind = 1
        this.state = state
        this.otherState = snackbarHostState
        this.action = action
        this.callback = callback
        this.handler = handler
        this.function = function
    }

    constructor(snackbarHostState: SnackbarHostState, action: Function0<*>, helpOptionViewState: HelpOptionViewState, callback: Function0<*>, function: Function0<*>, handlerState: State<*>) {
        this.kind = 3
        this.state = snackbarHostState
        this.action = action
        this.otherState = helpOptionViewState
        this.callback = callback
        this.function = function
        this.handler = handlerState
    }

    /**
     * No flags are captured here, so the Int handed to each body is the call's own second
     * argument.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return when (kind) {
            // Each constructor sets the kind that matches its own field layout, so every cast in
            // its branch receives the type that constructor stored.
            0 -> rewardsHistoryLambda0(action as Function0<Unit>, state as RewardsHistoryViewState, otherState as PullRefreshState, callback as Function0<Unit>, function as Function0<Unit>, handler as Function1<Any?, Unit>, obj as Composer, obj2 as Int)
            1 -> paymentSelectionLambda1(state as State<*>, otherState as SnackbarHostState, action as Function0<Unit>, callback as Function0<Unit>, handler as Function1<Any?, Unit>, function as Function0<Unit>, obj as Composer, obj2 as Int)
            2 -> promotionLambda1(callback as PromotionViewState, function as Function2<Any?, Any?, Unit>, handler as Function1<Any?, Unit>, state as LazyListState, otherState as MutableState<*>, action as Function0<Unit>, obj as Composer, obj2 as Int)
            else -> cancelTripOrKeepTripLambda1(state as SnackbarHostState, action as Function0<Unit>, otherState as HelpOptionViewState, callback as Function0<Unit>, function as Function0<Unit>, handler as State<*>, obj as Composer, obj2 as Int)
        }
    }
}
