/*
 * Defines an immutable, serializable billing-option record and two shared instances that are built
 * lazily. One is a placeholder with every string empty. The other is copied from that placeholder
 * with its id set to GOOGLE_OPTION_ID, so the first access to it also builds the placeholder.
 */
package com.dranoza.dranoza.model

import com.dranoza.dranoza.annotations.Persisted
import java.io.Serializable

/**
 * Only accountHolderName and the processor and street-level address fields are nullable, and every
 * other field must be given. nickname is typed Any, so it accepts a value of any non-null type.
 */
@Persisted
data class BillingOption (
    val accountBillingOptionId: String,
    val accountHolderName: String?,
    val nickname: Any,
    val bankAccountName: String,
    val lastFour: String,
    val billingOptionName: String,
    val primary: Boolean,
    val expirationMonth: String,
    val expirationYear: String,
    val addressLineOne: String,
    val addressLineTwo: String,
    val municipality: String,
    val region: String,
    val postalCode: String,
    val country: String,
    val processorReference: String?,
    val processorToken: String?,
    val city: String?,
    val street: String?,
    val houseNumberOrName: String?,
    val stateOrProvince: String?
) : Serializable

/**
 * Placeholder with every string empty and primary set to true; built once on first access.
 */
val emptyBillingOption : BillingOption by lazy {
    BillingOption(
        accountBillingOptionId = "",
        accountHolderName = "",
        nickname = "",
        bankAccountName = "",
        lastFour = "",
        billingOptionName = "",
        primary = true,
        expirationMonth = "",
        expirationYear = "",
        addressLineOne = "",
        addressLineTwo = "",
        municipality = "",
        region = "",
        postalCode = "",
        country = "",
        processorReference = "",
        processorToken = "",
        city = "",
        street = "",
        houseNumberOrName = "",
        stateOrProvince = ""
    )
}

/**
 * Compile-time constant used as the copied option's id. Data-class equality compares every field,
 * so because of this id googleBillingOption never equals emptyBillingOption.
 */
const val GOOGLE_OPTION_ID = "GOOGLE_PAY"

val googleBillingOption : BillingOption by lazy {
    // Shares all of the placeholder's empty fields and its primary flag, differing only by this
    // id.
    emptyBillingOption.copy(accountBillingOptionId = GOOGLE_OPTION_ID)
}
