/*
 * Holds a payment result parsed by Gson from the API and converts it into the app's
 * PaymentResponse.Success model. Amount and additionalData are turned into models through their
 * own toModel calls, while action is passed through unchanged.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.api.repositories.adyen.PaymentResponse

data class ApiPaymentsResponse(
    @SerializedName("additionalData")
    var additionalData: ApiAdditionalData? = ApiAdditionalData(),
    @SerializedName("action")
    var action: ApiAction? = null,
    @SerializedName("pspReference")
    var pspReference: String? = null,
    @SerializedName("resultCode")
    var resultCode: String? = null,
    @SerializedName("amount")
    var amount: ApiAmount? = null,
    @SerializedName("merchantReference")
    var merchantReference: String? = null
) {
    /**
     * Returns Success whatever resultCode holds. A null amount or additionalData stays null in the
     * model.
     */
    fun toModel(): PaymentResponse.Success = PaymentResponse.Success(
        pspReference = pspReference,
        resultCode = resultCode,
        amount = amount?.toModel(),
        merchantReference = merchantReference,
        additionalData = additionalData?.toModel(),
        action = action,
    )
}
