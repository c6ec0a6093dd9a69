/*
 * Adapts the view model's overdue-button handler into a no-argument function object.
 */
package com.dranoza.dranoza.ui.book.review.reviewandupdate

internal class OverDueButtonClick(private val viewModel: ReviewAndUpdateViewModel) :
    () -> Unit {

    override fun invoke() {
        viewModel.onOverDueButtonClicked()
    }
}
