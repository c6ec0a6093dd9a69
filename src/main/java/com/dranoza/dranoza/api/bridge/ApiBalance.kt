/*
 * Pairs an amount with its ISO currency code, both read from JSON.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

data class ApiBalance(
        @SerializedName("amount") val amount: Float,
        @SerializedName("currencyIso") val currencyIso: String
)
