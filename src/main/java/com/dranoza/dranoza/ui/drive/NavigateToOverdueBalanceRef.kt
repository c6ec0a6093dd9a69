/*
 * Binds one DriveFragment as a one-argument function that forwards each
 * OverdueBalanceNavigationRequest to navigateToOverdueBalance.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 matches Function1, and the descriptor names the request type from the overdue package.
 */
private class NavigateToOverdueBalanceRef(receiver: DriveFragment) : FunctionReferenceImpl(
    1, receiver, DriveFragment::class.java, "navigateToOverdueBalance", "navigateToOverdueBalance(Lcom/dranoza/dranoza/ui/overdue/OverdueBalanceNavigationRequest;)V", 0
), Function1<OverdueBalanceNavigationRequest, Unit> {
    /**
     * The fragment is stored as the untyped receiver, so it is cast back before the call.
     */
    override fun invoke(p1: OverdueBalanceNavigationRequest) {
        (receiver as DriveFragment).navigateToOverdueBalance(p1)
    }
}
