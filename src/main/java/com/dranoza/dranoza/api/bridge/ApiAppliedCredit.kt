/*
 * Holds an applied credit as parsed from JSON; amount and expirationDate stay unparsed strings.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

data class ApiAppliedCredit(
    @SerializedName("amount") val amount: String,
    @SerializedName("currencyISO") val currencyIso: String,
    @SerializedName("expirationDate") val expirationDate: String)
