/*
 * Carries an account number and a driving-coupon amount to redeem, with the currency defaulting to
 * USD.
 */
package com.dranoza.dranoza.model

data class RedeemRewardRequest(
    val currency: String = "USD",
    val accountNumber: String,
    val drivingCouponValue: Int
)
