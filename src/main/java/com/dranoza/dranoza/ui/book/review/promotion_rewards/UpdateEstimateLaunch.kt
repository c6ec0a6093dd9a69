/*
 * Refreshes the cost estimate only when costEstimateRequest is set: it turns loading on, builds a
 * request for selectedCouponCode with the removeCoupon flag, and passes the repository result to
 * handleCostEstimateResult.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

import androidx.lifecycle.viewModelScope

internal fun PromotionViewModel.updateEstimateLaunch(error: ((Throwable) -> Unit)?, finally: (() -> Unit)?, removeCoupon: Boolean) {
    viewModelScope.doLaunch(onError = { error?.invoke(it) }, onFinally = { finally?.invoke() }){
        if (costEstimateRequest != null) {
            updateLoading(true)

            val request = getEstimateRequest(selectedCouponCode, removeCoupon)

            // A null request skips both the repository call and handleCostEstimateResult.
            request?.let {
                val result = costEstimateRepository.getCostEstimate(it)
                handleCostEstimateResult(result)
            }
        }
    }
}
