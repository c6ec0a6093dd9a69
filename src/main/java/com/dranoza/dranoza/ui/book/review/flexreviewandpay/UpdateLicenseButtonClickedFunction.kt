/*
 * Exposes the view model's update-license click handler as a no-argument function object.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

class UpdateLicenseButtonClickedFunction(
    private val viewModel: FloatingReviewAndReserveViewModel
) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.onUpdateLicenseButtonClicked()
    }
}
