/*
 * Adapts the view model's update-license handler into a no-argument function object.
 */
package com.dranoza.dranoza.ui.book.review.reviewandupdate

internal class UpdateLicenseButtonClick(private val viewModel: ReviewAndUpdateViewModel) :
    () -> Unit {

    override fun invoke() {
        viewModel.onUpdateLicenseButtonClicked()
    }
}
