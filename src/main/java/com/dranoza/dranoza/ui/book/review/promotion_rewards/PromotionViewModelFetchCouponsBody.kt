/*
 * Chooses how coupons load: promotions and rewards together when rewards are enabled, otherwise
 * promos alone.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

internal suspend fun PromotionViewModel.fetchCouponsBody(
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?,
    refresh: Boolean,
    withNewCoupon: Boolean,
) {
    try {
        // The withNewCoupon flag is passed on only on the rewards path and is ignored otherwise.
        if (isRewardEnabled()) {
            fetchPromotionsAndReward(refresh, withNewCoupon)
        } else {
            fetchPromos(refresh)
        }
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
