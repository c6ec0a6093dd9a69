/*
 * Loads the currency and then the coupons, and any failure in either goes to onError while
 * onFinally still runs.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

internal suspend fun PromotionViewModel.initializeBody(
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?,
) {
    try {
        fetchCurrencyIso()
        fetchCoupons()
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
