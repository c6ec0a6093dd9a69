package com.dranoza.dranoza.ui.book.review.reviewandupdate

// Reference to ReviewAndUpdateViewModel.onSettingsButtonClicked, used by the no-connection bottom sheet.
internal class OnSettingsButtonClicked(private val receiver: ReviewAndUpdateViewModel) : () -> Unit {

    /**
     * Takes no input; every click triggers the same view model call.
     */
    override fun invoke() {
        receiver.onSettingsButtonClicked()
    }
}
