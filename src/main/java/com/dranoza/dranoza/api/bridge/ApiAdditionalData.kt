/*
 * Holds the additional-data fields of a payment response as Gson reads them from JSON, then copies
 * them into the repository's AdditionalData model through toModel. Every field is a nullable
 * String defaulting to null, so a key absent from the JSON leaves its field null, and that null is
 * passed on unchanged.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.api.repositories.adyen.AdditionalData

/**
 * Gson matches keys such as recurring.recurringDetailReference as one literal key that contains a
 * dot, not as a nested recurring object. The Kotlin property names drop that prefix.
 */
data class ApiAdditionalData(
    @SerializedName("payoutEligible") var payoutEligible: String? = null,
    @SerializedName("authCode") var authCode: String? = null,
    @SerializedName("avsResult") var avsResult: String? = null,
    @SerializedName("cardIssuingBank") var cardIssuingBank: String? = null,
    @SerializedName("refusalReasonRaw") var refusalReasonRaw: String? = null,
    @SerializedName("cvcResult") var cvcResult: String? = null,
    @SerializedName("fundsAvailability") var fundsAvailability: String? = null,
    @SerializedName("cardBin") var cardBin: String? = null,
    @SerializedName("cardSummary") var cardSummary: String? = null,
    @SerializedName("expiryDate") var expiryDate: String? = null,
    @SerializedName("recurring.recurringDetailReference") var recurringDetailReference: String? = null,
    @SerializedName("recurringProcessingModel") var recurringProcessingModel: String? = null,
    @SerializedName("adjustAuthorisationData") var adjustAuthorisationData: String? = null,
    @SerializedName("avsResultRaw") var avsResultRaw: String? = null,
    @SerializedName("paymentMethod") var paymentMethod: String? = null,
    @SerializedName("cvcResultRaw") var cvcResultRaw: String? = null,
    @SerializedName("recurring.shopperReference") var shopperReference: String? = null,
    @SerializedName("cardPaymentMethod") var cardPaymentMethod: String? = null,
    @SerializedName("acquirerCode") var acquirerCode: String? = null,
    @SerializedName("acquirerReference") var acquirerReference: String? = null,
    @SerializedName("cardIssuingCountry") var cardIssuingCountry: String? = null,
) {

    // Builds the model with positional arguments, so each value fills a parameter by its place in
    // this list, not by its name or by its order in the constructor above. Swapping two entries
    // still compiles, because every value is a String?.
    fun toModel(): AdditionalData {
        return AdditionalData(
            authCode,
            avsResult,
            cardSummary,
            adjustAuthorisationData,
            refusalReasonRaw,
            expiryDate,
            cvcResult,
            cardBin,
            recurringDetailReference,
            recurringProcessingModel,
            avsResultRaw,
            paymentMethod,
            cvcResultRaw,
            shopperReference,
            cardPaymentMethod,
            acquirerCode,
            acquirerReference,
            cardIssuingCountry,
            payoutEligible,
            cardIssuingBank,
            fundsAvailability
        )
    }
}
