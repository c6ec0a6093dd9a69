package com.dranoza.dranoza.ui.book.review.reviewandupdate

// Reference to ReviewAndUpdateViewModel.navigateBack, used by the error bottom sheet.
internal class NavigateBack(private val receiver: ReviewAndUpdateViewModel) : () -> Unit {

    /**
     * Holds a strong reference to the view model while this callback lives.
     */
    override fun invoke() {
        receiver.navigateBack()
    }
}
