/*
 * Holds a credit amount and its currency code; AlternativeVehicles reads both, defaulting when the
 * credit is null.
 */
package com.dranoza.dranoza.model

data class AlternativesCredit(val currencyIso: String, val creditAmount: Float)
