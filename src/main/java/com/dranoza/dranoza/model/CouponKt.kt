/*
 * Type labels used by Coupon and a blank default Coupon.
 */
@file:JvmName("CouponKt")

package com.dranoza.dranoza.model

const val REWARD_TYPE = "Reward"
const val PROMO_TYPE = "Promo"

val emptyCoupon = Coupon(
    accountNumber = "",
    userId = "",
    couponCode = "",
    description = ""
)
