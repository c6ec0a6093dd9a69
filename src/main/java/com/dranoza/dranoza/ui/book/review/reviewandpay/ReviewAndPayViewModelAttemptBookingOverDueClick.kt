/*
 * A no-argument callback that tells the view model its overdue button was clicked.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

internal class ReviewAndPayViewModelAttemptBookingOverDueClick(private val viewModel: ReviewAndPayViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.onOverDueButtonClicked();
    }
}
