/*
 * Carries one payment method as a Gson-mapped object in which every field is an optional string,
 * so a single shape can hold encrypted card fields, a stored method id or Google Pay token data.
 */
package com.dranoza.dranoza.api.repositories.adyen

import com.google.gson.annotations.SerializedName

data class DranozaPaymentMethod(
    @SerializedName("type")
    var type: String? = null,

    @SerializedName("encryptedCardNumber")
    var encryptedCardNumber: String? = null,

    @SerializedName("encryptedExpiryMonth")
    var encryptedExpiryMonth: String? = null,

    @SerializedName("encryptedExpiryYear")
    var encryptedExpiryYear: String? = null,

    @SerializedName("encryptedSecurityCode")
    var encryptedSecurityCode: String? = null,

    @SerializedName("holderName")
    var holderName: String? = null,

    @SerializedName("storedPaymentMethodId")
    var storedPaymentMethodId: String? = null,

    @SerializedName("threeDS2SdkVersion")
    var threeDS2SdkVersion: String? = null,

    @SerializedName("googlePayToken")
    var googlePayToken: String? = null,

    @SerializedName("googlePayCardNetwork")
    var googlePayCardNetwork: String? = null
)
