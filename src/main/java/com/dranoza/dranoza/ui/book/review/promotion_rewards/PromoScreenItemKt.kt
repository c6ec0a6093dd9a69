/*
 * Maps a domain Coupon to its view state. Missing names and session ids become empty strings.
 */
@file:JvmName("PromoScreenItemKt")

package com.dranoza.dranoza.ui.book.review.promotion_rewards

import com.dranoza.dranoza.model.Coupon

/**
 * Conditions whose attribute is "bookDates" are dropped after mapping. The active flag chooses
 * ACTIVE over DEFAULT, and no error message is set.
 */
internal fun Coupon.toState(active: Boolean = false): PromoScreenItem.CouponViewState {
    return PromoScreenItem.CouponViewState(
        name = name.orEmpty(),
        promoSessionId = promoSessionId.orEmpty(),
        couponCode = couponCode,
        description = description,
        expirationDateTimeText = expirationDateTimeText,
        expirationDateTimeBottomSheetText = expirationDateTimeBottomSheetText,
        conditions = conditions.map { ConditionState(it.attribute, it.message) }
            .filter { it.attribute != "bookDates" },
        blackOutDateText = blackOutDateText,
        couponStatus = if (active) CouponStatus.ACTIVE else CouponStatus.DEFAULT,
        isReward = isReward
    )
}
