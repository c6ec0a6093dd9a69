/*
 * Passes each emitted reservation to the fragment, which then finishes the review-and-pay screen
 * with success for it.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.model.ReservationNew

internal class ReviewAndPayFragmentFinishWithSuccessObserver(
    private val target: ReviewAndPayFragment
) : Function1<ReservationNew, Unit>  {
    override fun invoke(reservation: ReservationNew) {
        target.finishWithSuccess(reservation)
    }
}
