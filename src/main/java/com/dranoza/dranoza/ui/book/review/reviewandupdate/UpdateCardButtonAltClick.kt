/*
 * A no-argument callback that reports an update-card button click to the view model.
 */
package com.dranoza.dranoza.ui.book.review.reviewandupdate

internal class UpdateCardButtonAltClick(private val viewModel: ReviewAndUpdateViewModel) :
    () -> Unit {

    override fun invoke() {
        viewModel.onUpdateCardButtonClicked()
    }
}
