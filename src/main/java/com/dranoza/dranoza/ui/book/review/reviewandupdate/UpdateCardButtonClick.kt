/*
 * Adapts the view model's update-card handler into a no-argument function object.
 */
package com.dranoza.dranoza.ui.book.review.reviewandupdate

internal class UpdateCardButtonClick(private val viewModel: ReviewAndUpdateViewModel) :
    () -> Unit {

    override fun invoke() {
        viewModel.onUpdateCardButtonClicked()
    }
}
