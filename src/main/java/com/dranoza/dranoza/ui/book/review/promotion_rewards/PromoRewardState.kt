/*
 * Either a coupon carrying its view state, or the single redeem-rewards state.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

sealed class PromoRewardState {
    data class CouponState(val couponViewState: PromoScreenItem.CouponViewState) : PromoRewardState()
    data object RedeemRewardState : PromoRewardState()
}
