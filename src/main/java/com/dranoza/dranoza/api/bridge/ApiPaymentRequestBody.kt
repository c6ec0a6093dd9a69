/*
 * Holds the body of a payment request as a Gson-serializable data class. Each property's JSON key
 * is fixed by its @SerializedName, so renaming a Kotlin property leaves the wire format unchanged.
 * All fields are mutable, so a caller can build an instance and then fill it in field by field.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.api.repositories.adyen.BillingAddress
import com.dranoza.dranoza.api.repositories.adyen.BookingData
import com.dranoza.dranoza.api.repositories.adyen.BrowserInfo
import com.dranoza.dranoza.api.repositories.adyen.DranozaPaymentMethod

/**
 * Every parameter has a default, so the no-argument constructor works. paymentMethod and
 * billingAddress start as fresh empty objects and storePaymentMethod starts as false; all other
 * fields start as null. copy() is shallow, so a copy shares those nested objects with the
 * original, and changing them through one changes both.
 */
data class ApiPaymentRequestBody(
    @SerializedName("paymentMethod")
    var paymentMethod: DranozaPaymentMethod? = DranozaPaymentMethod(),
    @SerializedName("storePaymentMethod")
    var storePaymentMethod: Boolean? = false,
    @SerializedName("amount")
    var amount: ApiAmount? = null,
    @SerializedName("shopperEmail")
    var shopperEmail: String? = null,
    @SerializedName("countryIso")
    var countryIso: String? = null,
    @SerializedName("currencyIso")
    var currencyIso: String? = null,
    @SerializedName("returnUrl")
    var returnUrl: String? = null,
    @SerializedName("channel")
    var channel: String? = null,
    @SerializedName("browserInfo")
    var browserInfo: BrowserInfo? = null,
    @SerializedName("shopperIP")
    var shopperIP: String? = null,
    @SerializedName("shopperReference")
    var shopperReference: String? = null,
    @SerializedName("shopperInteraction")
    var shopperInteraction: String? = null,
    @SerializedName("recurringProcessingModel")
    var recurringProcessingModel: String? = null,
    @SerializedName("chargeType")
    var chargeType: String? = null,
    @SerializedName("billingAddress")
    var billingAddress: BillingAddress? = BillingAddress(),
    @SerializedName("referenceId")
    var referenceId: String? = null,
    @SerializedName("origin")
    var origin: String? = null,
    @SerializedName("bookingData")
    var bookingData: BookingData? = null
)
