/*
 * Gson request body pairing a promo code with a billing account and an optional reservation id.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

data class ApiRedeemPromoRequest(
    @SerializedName("billingAccountId") val billingAccountId: String,
    @SerializedName("promoCode") val promoCode: String,
    @SerializedName("reservationId") val reservationId: String?
)
