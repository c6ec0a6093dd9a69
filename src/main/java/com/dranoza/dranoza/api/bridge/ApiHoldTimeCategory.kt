/*
 * Maps a hold-time category received as JSON to the HoldTimeCategory model, checking the required
 * fields first and then folding the amount and currency code into a single cost.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.HoldTimeCategory
import com.dranoza.dranoza.model.createCost
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator

data class ApiHoldTimeCategory(
    @SerializedName("productKey") val productKey: String,
    @SerializedName("duration") val duration: Int,
    @SerializedName("amount") val amount: Float,
    @SerializedName("currencyIso") val currencyIso: String
) {
    @Throws(InvalidInstantiationException::class)
    fun toModel(): HoldTimeCategory {
        // The checks run before construction, so a failed check surfaces as the declared
        // InvalidInstantiationException and an empty product key or currency code never reaches
        // createCost.
        Validator(this)
            .checkForNullOrEmptyString(productKey, "productKey")
            .checkForNull(duration, "duration")
            .checkForNull(amount, "amount")
            .checkForNullOrEmptyString(currencyIso, "currencyIso")

        return HoldTimeCategory(
            productKey = productKey,
            duration = duration,
            cost = createCost(currencyIso, amount)
        )
    }
}
