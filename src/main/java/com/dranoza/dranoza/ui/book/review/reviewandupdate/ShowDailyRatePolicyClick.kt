/*
 * Adapts the view model's daily-rate-policy display into a no-argument function object.
 */
package com.dranoza.dranoza.ui.book.review.reviewandupdate

internal class ShowDailyRatePolicyClick(private val viewModel: ReviewAndUpdateViewModel) :
    () -> Unit {

    override fun invoke() {
        viewModel.showDailyRatePolicy()
    }
}
