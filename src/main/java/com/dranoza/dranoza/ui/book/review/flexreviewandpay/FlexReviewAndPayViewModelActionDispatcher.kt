package com.dranoza.dranoza.ui.book.review.flexreviewandpay

// Function0 that forwards to one of the view model's actions, picked by classId.
class FlexReviewAndPayViewModelActionDispatcher(
    val model: FlexReviewAndPayViewModel,
    val classId: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Only 0 selects invokeFourth; every other classId, negative ones included, runs
        // invokeFifth.
        when (classId) {
            0 -> return FlexReviewAndPayViewModel.invokeFourth(model)
            else -> return FlexReviewAndPayViewModel.invokeFifth(model)
        }
    }
}
