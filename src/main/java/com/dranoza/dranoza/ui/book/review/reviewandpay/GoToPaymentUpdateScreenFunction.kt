/*
 * Function object that sends the ViewModel to the payment update screen.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

class GoToPaymentUpdateScreenFunction(private val model: ReviewAndPayViewModel) : (() -> Unit) {
    override fun invoke() {
        model.goToPaymentUpdateScreen()
    }
}
