/*
 * Request payload that sends a coupon code with a currency ISO code, both defaulting to "".
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

data class ApiCouponCodeRequestBody(
    @SerializedName("couponCode") val couponCode: String = "",
    @SerializedName("currencyIso") val currencyIso: String = ""
)
