/*
 * Gson-mapped price per unit for a waiver option. It is checked for a unit code and turned into a
 * Rate model, with a missing currency replaced by an empty string.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.Rate
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator

data class ApiDamageWaiverOptionRate(
    @SerializedName("price")
    val price: Float,
    @SerializedName("unitCode")
    val unitCode: String,
    @SerializedName("currencyIso")
    val currencyIso: String?
) {

    @Throws(InvalidInstantiationException::class)
    fun validate(): ApiDamageWaiverOptionRate {
        Validator(this)
            .checkForNullOrEmptyString(unitCode, "unitCode")
        return this
    }

    @Throws(InvalidInstantiationException::class)
    fun toRate(): Rate {
        // Running validate first means a missing unitCode stops the conversion before any Rate is
        // built.
        validate()
        return Rate(price = price, unitCode = unitCode, currencyIso = currencyIso.orEmpty())
    }
}
