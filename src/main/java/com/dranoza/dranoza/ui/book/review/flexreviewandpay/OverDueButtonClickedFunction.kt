/*
 * Wraps the view model's overdue-button handler as a no-argument function object.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

class OverDueButtonClickedFunction(
    private val viewModel: FloatingReviewAndReserveViewModel
) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.onOverDueButtonClicked()
    }
}
