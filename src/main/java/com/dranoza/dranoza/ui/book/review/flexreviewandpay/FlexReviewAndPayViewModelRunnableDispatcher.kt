package com.dranoza.dranoza.ui.book.review.flexreviewandpay

// Runnable that forwards to one of the view model's actions, picked by classId.
class FlexReviewAndPayViewModelRunnableDispatcher(
    val model: FlexReviewAndPayViewModel,
    val classId: Int,
) : Runnable {

    override fun run() {
        // Any classId other than 0 or 1 falls through to onRunThird, so an unexpected id never
        // throws.
        when (classId) {
            0 -> {
                FlexReviewAndPayViewModel.onRunFirst(model)
                return
            }
            1 -> {
                FlexReviewAndPayViewModel.onRunSecond(model)
                return
            }
            else -> {
                FlexReviewAndPayViewModel.onRunThird(model)
                return
            }
        }
    }
}
