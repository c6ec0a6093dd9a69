/*
 * An observer callback that holds the review-and-pay fragment and passes each emitted
 * insurance-options navigation request straight to it, so the fragment shows the insurance
 * options.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.ui.book.review.protectionoptions.InsuranceOptionsNavigationRequest

internal class ReviewAndPayFragmentInsuranceOptionsObserver(
    private val target: ReviewAndPayFragment
) : Function1<InsuranceOptionsNavigationRequest, Unit>  {
    override fun invoke(request: InsuranceOptionsNavigationRequest) {
        target.showInsuranceOptions(request)
    }
}
