/*
 * Gson request body carrying a billing account and an optional reservation for a driving-credit
 * redemption.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

data class ApiRedeemDrivingCreditRequest(
    @SerializedName("billingAccountId") val billingAccountId: String,
    @SerializedName("reservationId") val reservationId: String?
)
