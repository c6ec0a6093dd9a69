/*
 * An observer callback that hands each emitted reservation view state to the fragment, which
 * redraws its view from it.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.ui.book.review.ReservationViewState

internal class ReviewAndPayFragmentUpdateViewObserver(
    private val target: ReviewAndPayFragment
) : Function1<ReservationViewState, Unit>  {
    override fun invoke(state: ReservationViewState) {
        target.updateView(state)
    }
}
