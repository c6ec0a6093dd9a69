/*
 * Carries the fields for a points redemption; currency defaults to USD.
 */
package com.dranoza.dranoza.model

data class RedeemPointsRequest(val currency: String = "USD", val accountNumber: String, val drivingCouponValue: Int)
