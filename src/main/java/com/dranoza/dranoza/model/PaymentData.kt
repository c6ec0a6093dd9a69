/*
 * Holds a payment's card, bank and billing-address fields as one immutable value, and can build
 * one from a saved BillingOption with the card number masked.
 */
package com.dranoza.dranoza.model

import java.util.Locale

data class PaymentData(
    val accountHolderName: String? = "",
    val cardNumber: String = "",
    val bankAccountName: String = "",
    val cvv: String = "",
    val expirationMonth: String? = "",
    val expirationYear: String? = "",
    val addressLineOne: String? = "",
    val addressLineTwo: String? = "",
    val municipality: String? = "",
    val region: RegionData = INVALID_REGION_DATA,
    val postalCode: String? = "",
    val country: String? = "",
    val processorReference: String? = null
) {
    /**
     * Copies the BillingOption field by field. cvv keeps its empty default, and the region gets an
     * empty code, so isInvalid() is true and validCode is null.
     */
    constructor(option: BillingOption) : this (
        accountHolderName = option.accountHolderName,
        // Masked card number: bullets followed by the last four digits
        cardNumber = option.lastFour.padStart(8, '•'),
        bankAccountName = option.bankAccountName,
        expirationMonth = option.expirationMonth,
        expirationYear = option.expirationYear,
        addressLineOne = option.addressLineOne,
        addressLineTwo = option.addressLineTwo,
        municipality = option.municipality,
        region = RegionData(name = option.region, code = ""),
        postalCode = option.postalCode,
        country = option.country.lowercase(Locale.getDefault()),
        processorReference = option.processorReference
    )
}
