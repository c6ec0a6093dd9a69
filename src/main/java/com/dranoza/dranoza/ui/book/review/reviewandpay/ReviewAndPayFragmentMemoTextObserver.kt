/*
 * Forwards each emitted memo text to the fragment, which updates its memo.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

internal class ReviewAndPayFragmentMemoTextObserver(
    private val target: ReviewAndPayFragment
) : Function1<String, Unit>  {
    override fun invoke(text: String) {
        target.updateMemoText(text)
    }
}
