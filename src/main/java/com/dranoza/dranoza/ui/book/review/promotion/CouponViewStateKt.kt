/*
 * Maps a domain Coupon to CouponViewState, turning a null name or promoSessionId into empty
 * strings and dropping conditions whose attribute is "bookDates".
 */
package com.dranoza.dranoza.ui.book.review.promotion

import com.dranoza.dranoza.model.Coupon

/**
 * couponStatus is not passed, so every result starts as DEFAULT.
 */
fun Coupon.toState() =
    CouponViewState(
        id = id,
        name = name.orEmpty(),
        promoSessionId = promoSessionId.orEmpty(),
        couponCode = couponCode,
        description = description,
        expirationDateTimeText = expirationDateTimeText,
        conditions =
            conditions
                .map { ConditionState(it.attribute, it.message) }
                .filter { it.attribute != "bookDates" },
        blackOutDateText = blackOutDateText
    )
