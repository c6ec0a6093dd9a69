/*
 * Forwards each emitted message string to the fragment, which shows the ALI protection
 * confirmation dialog with it.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

internal class ReviewAndPayFragmentAliProtectionConfirmationObserver(
    private val target: ReviewAndPayFragment
) : Function1<String, Unit>  {
    override fun invoke(message: String) {
        target.showALIProtectionConfirmationDialog(message)
    }
}
