/*
 * Maps a price difference parsed by Gson, an amount with its ISO currency code, onto the
 * PriceDifference model through toModel.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.PriceDifference

data class ApiPriceDifference(
    @SerializedName("amount")
    val amount: Float,
    @SerializedName("currencyIso")
    val currencyIso: String
) {
    fun toModel() = PriceDifference(amount, currencyIso)
}
