/*
 * An observer callback that forwards each emitted overdue-balance navigation request to the
 * fragment, which navigates to the overdue balance screen.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest

internal class ReviewAndPayFragmentOverdueBalanceObserver(
    private val target: ReviewAndPayFragment
) : Function1<OverdueBalanceNavigationRequest, Unit>  {
    override fun invoke(request: OverdueBalanceNavigationRequest) {
        target.navigateToOverdueBalance(request)
    }
}
