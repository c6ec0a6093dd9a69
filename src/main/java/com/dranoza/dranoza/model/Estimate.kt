package com.dranoza.dranoza.model

const val DRIVING_COUPON = "DRIVING_COUPON"
const val REWARDS_DRIVING_COUPON = "REWARDS_DRIVING_COUPON"
const val TOTAL_PRICE_MODIFIER_DISCOUNT = "TOTAL_PRICE_MODIFIER_DISCOUNT"
private const val CREDIT_APPLIED = "Credit Applied"
/**
 * Rate period keys: PER_HOUR for hourly pricing, PER_DAY for daily pricing.
 */
const val HOURLY_RATE = "PER_HOUR"
const val DAILY_RATE = "PER_DAY"
