/*
 * An observer callback that hands each emitted AdyenConfig to the review-and-pay fragment, which
 * applies it as its checkout configuration.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.api.repositories.adyen.AdyenConfig

internal class ReviewAndPayFragmentCheckoutConfigurationObserver(
    private val target: ReviewAndPayFragment
) : Function1<AdyenConfig, Unit>  {
    override fun invoke(config: AdyenConfig) {
        target.setCheckoutConfiguration(config)
    }
}
