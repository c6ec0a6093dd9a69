/*
 * Exposes the view model's update-card click handler as a no-argument function, like
 * UpdateCardButtonClickedFunction.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

class UpdateCardButtonClickedAltFunction(
    private val viewModel: FloatingReviewAndReserveViewModel
) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.onUpdateCardButtonClicked()
    }
}
