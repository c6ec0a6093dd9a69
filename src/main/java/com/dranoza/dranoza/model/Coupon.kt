/*
 * Holds one coupon's identity, validation outcome, discount, conditions and preformatted display
 * texts as a java.io.Serializable value; its type and book flag come from other fields.
 */
package com.dranoza.dranoza.model

import java.io.Serializable
import java.time.ZonedDateTime

data class Coupon(
    val success : Boolean? = null,
    val accountNumber : String,
    val userId: String,
    val orderId: String? = null,
    val couponCode: String,
    val promoSessionId: String? = null,
    val acceptanceCode: String? = null,
    val isValid: Boolean = false,
    val rejectionReason: String? = null,
    val discount: String? = null,
    val currency: String? = null,
    val campaignId: String? = null,
    val name: String? = null,
    val description: String,
    val conditions: List<CouponCondition> = emptyList(),
    val expirationDateTime: ZonedDateTime? = null,
    val errorMessage : String? = null,
    val expirationDateTimeText : String = "",
    val expirationDateTimeBottomSheetText : String = "",
    val blackOutDateText: String = "",
    val isReward : Boolean = false
) : Serializable {
    /**
     * Not a constructor parameter, so equals() and copy() see it only through isReward.
     */
    val type = if (isReward) REWARD_TYPE else PROMO_TYPE

    /**
     * True if any condition is a book condition; false for empty conditions.
     */
    fun isBookType() : Boolean {
        return conditions.any { it.isBook }
    }
}
