/*
 * Result holding an optional success flag and coupon code, both nullable.
 */
package com.dranoza.dranoza.model

data class CancelPromoData(
    val success: Boolean?,
    val couponCode: String?
)
