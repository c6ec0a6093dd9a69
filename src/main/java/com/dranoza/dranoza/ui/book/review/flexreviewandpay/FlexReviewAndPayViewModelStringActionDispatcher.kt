package com.dranoza.dranoza.ui.book.review.flexreviewandpay

// Function0 that forwards the captured string to one of the view model's actions, picked by classId.
class FlexReviewAndPayViewModelStringActionDispatcher(
    val model: FlexReviewAndPayViewModel,
    val value: String,
    val classId: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Every branch gets the same captured value; any classId besides 0 and 1 goes to
        // invokeThird.
        when (classId) {
            0 -> return FlexReviewAndPayViewModel.invokeFirst(model, value)
            1 -> return FlexReviewAndPayViewModel.invokeSecond(model, value)
            else -> return FlexReviewAndPayViewModel.invokeThird(model, value)
        }
    }
}
