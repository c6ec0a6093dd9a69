/*
 * Gson request body for promoting a reservation: estimateId is sent under the JSON key quoteId,
 * products defaults to an empty list, the other optional fields default to null, and callers must
 * always pass bookingId and preAuth.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.api.repositories.adyen.PreAuth

data class ApiPromoteReservationRequest(

    @SerializedName("bookingId")
    val bookingId: String?,

    @SerializedName("accountNumber")
    val accountNumber: String,

    @SerializedName("quoteId")
    val estimateId: String,

    @SerializedName("products")
    val products: List<String>? = emptyList(),

    @SerializedName("promoSessionId")
    val promoSessionId: String? = null,

    @SerializedName("creditCardId")
    val creditCardId: String? = null,

    @SerializedName("paymentWalletType")
    val paymentWalletType: String? = null,

    @SerializedName("preAuth")
    val preAuth: PreAuth?
)
