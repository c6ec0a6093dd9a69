/*
 * A no-argument callback that reports an update-license button click to the view model.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

internal class ReviewAndPayViewModelAttemptBookingUpdateLicenseClick(private val viewModel: ReviewAndPayViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.onUpdateLicenseButtonClicked();
    }
}
