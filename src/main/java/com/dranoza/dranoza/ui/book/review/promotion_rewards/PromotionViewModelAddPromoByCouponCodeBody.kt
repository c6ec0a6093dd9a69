/*
 * Sends a coupon code with the view model's currency to the promo repository and hands the
 * response to its result handler.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

internal suspend fun PromotionViewModel.addPromoByCouponCodeBody(
    promoCode: String,
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?,
) {
    try {
        // Earlier errors are cleared before the loading state is raised.
        hideErrors()
        updateLoading(true)
        // Surrounding whitespace is trimmed from the code before it is sent.
        val addPromoResponse = promoRepository.addPromoRequest(promoCode.trim(), currencyIso)
        handleAddPromoResult(addPromoResponse)
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
