/*
 * Maps stored string values to discount types.
 */
package com.dranoza.dranoza.model

enum class RewardDiscountType(val value: String) {
    FLAT_DISCOUNT("flatDiscount"),
    PERCENTAGE_DISCOUNT("percentageDiscount");

    companion object {
        /**
         * Null or unmatched values fall back to FLAT_DISCOUNT, so "percentageDiscount" gives
         * PERCENTAGE_DISCOUNT but "other" gives FLAT_DISCOUNT.
         */
        fun getType(value: String?): RewardDiscountType {
            return values().firstOrNull{ it.value == value } ?: FLAT_DISCOUNT
        }
    }
}
