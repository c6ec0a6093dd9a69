/*
 * Holds card or stored payment method fields that Gson maps to the JSON keys named in each
 * annotation; every field is nullable and defaults to null.
 */
package com.dranoza.dranoza.api.repositories.adyen

import com.google.gson.annotations.SerializedName

/**
 * All fields are mutable vars, so one instance can be filled in step by step before it is
 * serialized.
 */
data class PaymentMethod(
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
    var threeDS2SdkVersion: String? = null
)
