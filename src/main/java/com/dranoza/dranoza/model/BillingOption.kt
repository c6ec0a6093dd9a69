package com.dranoza.dranoza.model

import com.dranoza.dranoza.annotations.Persisted
import java.io.Serializable

/**
 * Serializable requires every field to be serializable too; nickname is typed Any, so a
 * non-serializable value there fails only when the object is written.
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
