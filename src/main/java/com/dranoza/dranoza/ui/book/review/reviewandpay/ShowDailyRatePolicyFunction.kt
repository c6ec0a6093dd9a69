/*
 * Function object that opens the ViewModel's daily rate policy.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

class ShowDailyRatePolicyFunction(private val model: ReviewAndPayViewModel) : (() -> Unit) {
    override fun invoke() {
        model.showDailyRatePolicy()
    }
}
