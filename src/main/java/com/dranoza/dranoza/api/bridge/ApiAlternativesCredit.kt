/*
 * Converts a credit entry into AlternativesCredit after checking the currency code, parsing the
 * amount text into a Float.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.AlternativesCredit
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator

class ApiAlternativesCredit(
    @SerializedName("currencyIso")
    val currencyIso: String,
    @SerializedName("amount")
    val amount: String
) {
    @Throws(InvalidInstantiationException::class)
    fun toModel(): AlternativesCredit {
        verify()
        // amount arrives as text, so "12.50" becomes 12.5f; text that isn't a number makes toFloat
        // throw NumberFormatException.
        return AlternativesCredit(currencyIso, amount.toFloat())
    }

    @Throws(InvalidInstantiationException::class)
    private fun verify() {
        Validator(this).checkForNullOrEmptyString(currencyIso, "alternative choices credit currency")
    }
}
