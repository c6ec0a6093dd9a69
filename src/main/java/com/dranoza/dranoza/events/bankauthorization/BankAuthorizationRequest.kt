/*
 * Holds a bank authorization request's data as one immutable value; only gatewayKey must be
 * supplied, and bypassChecks is false unless the caller passes another value, including null.
 */
package com.dranoza.dranoza.events.bankauthorization

/**
 * As a data class, equality, hashing and copy use all fifteen constructor values, so two requests
 * with identical fields compare equal.
 */
data class BankAuthorizationRequest(
    val accountType: String?,
    val holderName: String?,
    val number: String?,
    val securityCode: String?,
    val expirationYear: String?,
    val expirationMonth: String?,
    val addressLineOne: String?,
    val addressLineTwo: Any?,
    val city: String?,
    val postalCode: String?,
    val countrySubdivision: Any?,
    val registrationCountryIso: String?,
    val bypassChecks: Boolean? = false,
    val gatewayKey: String,
    val processorReference: String?
)
