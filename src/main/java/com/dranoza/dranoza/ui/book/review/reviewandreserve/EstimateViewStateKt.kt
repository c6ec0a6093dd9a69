/*
 * Classifies a Charge into a CostLineItemType for estimate line items.
 */
@file:JvmName("EstimateViewStateKt")

package com.dranoza.dranoza.ui.book.review.reviewandreserve

import com.dranoza.dranoza.model.Charge

fun Charge.getLineItemType(): CostLineItemType {
    // The first matching check wins, so a total-price modifier beats the coupon checks, and
    // unmatched charges become UNKNOWN.
    return when {
        isProductKeyFromTotalPriceModifier() -> CostLineItemType.TOTAL_PRICE
        isProductKeyFromCouponPromotion() ||
            isProductKeyFromRewardDrivingCoupon() -> CostLineItemType.COUPON
        isProductKeyFromYoungFee() -> CostLineItemType.YOUNG_DRIVER_FEE
        else -> CostLineItemType.UNKNOWN
    }
}
