/*
 * Gson model of a promo update reply: success flag and coupon code.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

data class ApiPromoUpdateResponse(
    @SerializedName("success")
    val success: Boolean?,

    @SerializedName("couponCode")
    val couponCode: String?
)
