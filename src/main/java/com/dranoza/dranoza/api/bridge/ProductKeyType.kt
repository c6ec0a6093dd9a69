/*
 * Product key kinds; each constant's apiValue repeats its own name exactly.
 */
package com.dranoza.dranoza.api.bridge

enum class ProductKeyType(val apiValue: String) {
    REWARDS_DRIVING_COUPON("REWARDS_DRIVING_COUPON"),
    UNKNOWN("UNKNOWN");
}
