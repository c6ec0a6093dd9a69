package com.dranoza.dranoza.ui.book.review.reviewandupdate

// Reference to ReviewAndUpdateViewModel.openCustomTabsUrl, handed to the promotion bottom sheet.
internal class OpenCustomTabsUrl(private val receiver: ReviewAndUpdateViewModel) : (String) -> Unit {

    /**
     * Forwards the url unchanged to the view model's handler.
     */
    override fun invoke(url: String) {
        receiver.openCustomTabsUrl(url)
    }
}
