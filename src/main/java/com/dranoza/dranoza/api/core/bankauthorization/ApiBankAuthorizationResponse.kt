/*
 * Maps a Gson-parsed authorization response into the BankAuthorizationResponse model through
 * toModel, checking the card fields only when the response reports success.
 */
package com.dranoza.dranoza.api.core.bankauthorization

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.BankAuthorizationResponse
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator

data class ApiBankAuthorizationResponse(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("token") val token: String?,
    @SerializedName("bank_identification_number") val bankIdentificationNumber: String?,
    @SerializedName("card_type") val cardType: String?,
    @SerializedName("last_four") val lastFour: String?,
    @SerializedName("gateway_reference_id") val gatewayReferenceId: String?,
    @SerializedName("processor_reference") val processorReference: String?,
    @SerializedName("errors") val errors: Errors?
) {
    /**
     * Declared to throw InvalidInstantiationException when a successful response lacks a required
     * field.
     */
    @Throws(InvalidInstantiationException::class)
    fun toModel(): BankAuthorizationResponse {
        // Only a success of exactly true runs the checks. False or null skips them, so a failed
        // response still converts with its null fields.
        if (success == true) {
            // Requires token, lastFour, gatewayReferenceId and cardType to be non-empty.
            // bankIdentificationNumber and processorReference are never checked.
            Validator(this)
                .checkForNullOrEmptyString(token, "token")
                .checkForNullOrEmptyString(lastFour, "lastFour")
                .checkForNullOrEmptyString(gatewayReferenceId, "gateway reference id")
                .checkForNullOrEmptyString(cardType, "cardType")
        }

        // If errors or its creditCardErrors list is null, the model's errors is null, not an empty
        // list. Otherwise each entry is converted with toErrorDetail.
        return BankAuthorizationResponse(
            success = success,
            token = token,
            bankIdentificationNumber = bankIdentificationNumber,
            cardType = cardType,
            lastFour = lastFour,
            gatewayReferenceId = gatewayReferenceId,
            processorReference =  processorReference,
            errors = errors?.creditCardErrors?.map { apiError -> apiError.toErrorDetail() }
        )
    }
}
