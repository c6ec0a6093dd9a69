/*
 * Holds the JSON body sent to update billing information, with each field written under the key
 * named in its @SerializedName annotation. The secondary constructor flattens a
 * BillingInfoUpdateRequest by copying every value from that request's nested body into this flat
 * shape, so callers pass the model request and get a body ready for Gson.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.BillingInfoUpdateRequest

/**
 * Every property is nullable, so a body can be built even when the source request has no values at
 * all.
 */
data class ApiBillingInfoUpdateRequestBody(
    @SerializedName("accountHolderName")
    val accountHolderName: String?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("gatewayReferenceId")
    val gatewayReferenceId: String?,
    @SerializedName("lastFour")
    val lastFour: String?,
    @SerializedName("expirationMonth")
    val expirationMonth: String?,
    @SerializedName("expirationYear")
    val expirationYear: String?,
    @SerializedName("creditCardType")
    val creditCardType: String?,
    @SerializedName("billingType")
    val billingType: String?,
    @SerializedName("addressLineOne")
    val addressLineOne: String?,
    @SerializedName("municipality")
    val municipality: String?,
    @SerializedName("region")
    val region: String?,
    @SerializedName("postalCode")
    val postalCode: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("bankIdentificationNumber")
    val bankIdentificationNumber: String?,
    @SerializedName("processorReference")
    val processorReference: String?,
    @SerializedName("processorToken")
    val processorToken: String?,
    @SerializedName("expiryDate")
    val expiryDate: String?,
) {
    /**
     * Each field is read through a safe call, so a null request.body yields a body whose fields
     * are all null. Country is the only value changed on the way: uppercase() is locale-invariant,
     * so "us" becomes "US".
     */
    constructor(request: BillingInfoUpdateRequest) : this(
        accountHolderName = request.body?.accountHolderName,
        token = request.body?.token,
        gatewayReferenceId = request.body?.gatewayReferenceId,
        lastFour = request.body?.lastFour,
        expirationMonth = request.body?.expirationMonth,
        expirationYear = request.body?.expirationYear,
        creditCardType = request.body?.creditCardType,
        billingType = request.body?.billingType,
        addressLineOne = request.body?.addressLineOne,
        municipality = request.body?.municipality,
        region = request.body?.region,
        postalCode = request.body?.postalCode,
        country = request.body?.country?.uppercase(),
        bankIdentificationNumber = request.body?.bankIdentificationNumber,
        processorReference = request.body?.processorReference,
        processorToken = request.body?.processorToken,
        expiryDate = request.body?.expiryDate,
    )
}
