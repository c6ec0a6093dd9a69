/*
 * Forwards each emitted error message string to the fragment, which shows it as a status error.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

internal class ReviewAndPayFragmentStatusErrorMessageObserver(
    private val target: ReviewAndPayFragment
) : Function1<String, Unit>  {
    override fun invoke(message: String) {
        target.showStatusErrorMessage(message)
    }
}
