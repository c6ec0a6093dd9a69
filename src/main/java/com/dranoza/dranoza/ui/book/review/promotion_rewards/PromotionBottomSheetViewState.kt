/*
 * Pairs a coupon's sheet state with the vehicle country code, which is empty when none is given.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

import java.io.Serializable

data class PromotionBottomSheetViewState(
    val couponState: PromoScreenItem.CouponViewState,
    val vehicleCountryCode: String,
) : Serializable
