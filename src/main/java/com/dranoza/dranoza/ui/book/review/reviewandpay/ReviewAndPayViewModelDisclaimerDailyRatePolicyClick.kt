/*
 * A no-argument callback that asks the view model to show the daily rate policy.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

internal class ReviewAndPayViewModelDisclaimerDailyRatePolicyClick(private val viewModel: ReviewAndPayViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.showDailyRatePolicy();
    }
}
