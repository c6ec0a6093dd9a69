/*
 * Holds one coupon condition as received and maps it to CouponCondition, marking it isBook when
 * attribute is "flowType" and value is the string "BOOK".
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.CouponCondition

data class ApiCouponCondition(
    @SerializedName("attribute") val attribute: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("value") val value: Any? = null
) : BaseApiObject<CouponCondition> {

    override fun toModel(): CouponCondition {
        // Because value is Any?, a non-string "BOOK" cannot match.
        val isPickUpCondition = attribute == "flowType" &&
                value is String && value == "BOOK"

        return CouponCondition(
            attribute = attribute,
            message = message,
            isBook = isPickUpCondition
        )
    }
}
