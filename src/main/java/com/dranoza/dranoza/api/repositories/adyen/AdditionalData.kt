/*
 * Holds optional payment-result details as flat text fields; each is a nullable var defaulting to
 * null, so an instance can start empty and be filled one field at a time.
 */
package com.dranoza.dranoza.api.repositories.adyen

/**
 * Being a data class, equality, hashCode, toString and copy cover all twenty-one fields, and
 * flag-like values such as payoutEligible stay unparsed strings.
 */
data class AdditionalData(
    var authCode: String? = null,
    var avsResult: String? = null,
    var cardSummary: String? = null,
    var adjustAuthorisationData: String? = null,
    var refusalReasonRaw: String? = null,
    var expiryDate: String? = null,
    var cvcResult: String? = null,
    var cardBin: String? = null,
    var recurringDetailReference: String? = null,
    var recurringProcessingModel: String? = null,
    var avsResultRaw: String? = null,
    var paymentMethod: String? = null,
    var cvcResultRaw: String? = null,
    var shopperReference: String? = null,
    var cardPaymentMethod: String? = null,
    var acquirerCode: String? = null,
    var acquirerReference: String? = null,
    var cardIssuingCountry: String? = null,
    var payoutEligible: String? = null,
    var cardIssuingBank: String? = null,
    var fundsAvailability: String? = null,
)
