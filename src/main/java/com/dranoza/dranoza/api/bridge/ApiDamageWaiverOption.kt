/*
 * Gson-mapped damage-waiver option converted into a DamageWaiver model. toModel first validates
 * the required strings, then derives a sort rank from the key and gathers rates from either a
 * single rate or a list. Each rate is validated while being converted, so one bad rate aborts the
 * whole option.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.DamageWaiver
import com.dranoza.dranoza.model.Rate
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator

data class ApiDamageWaiverOption(
    @SerializedName("key")
    val key: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("currencyIso")
    val currencyIso: String,
    @SerializedName("rate")
    val rate: ApiDamageWaiverOptionRate? = null,
    @SerializedName("rates")
    val rates: List<ApiDamageWaiverOptionRate>? = null,
) {

    @Throws(InvalidInstantiationException::class)
    private fun getRatesList(): List<Rate> {
        // A single rate wins over the list, and with neither present the waiver gets no rates; for
        // example, rate set plus three entries in rates yields one Rate.
        return when {
            rate != null -> listOf(rate.toRate())
            rates != null -> rates.asSequence().map(ApiDamageWaiverOptionRate::toRate).toList()
            else -> emptyList()
        }
    }

    private fun getSortOrder(): Int {
        // Lower numbers sort first; unknown keys get 4, after "none" and "standard", which share
        // 3.
        return when(key) {
            "none" -> 3
            "full" -> 1
            "partial" -> 2
            "standard" -> 3
            "premium_protection" -> 1
            "plus_protection" -> 2
            else -> 4
        }
    }

    @Throws(InvalidInstantiationException::class)
    fun validate(): ApiDamageWaiverOption {
        // Kotlin types these as non-null, but Gson can still write null into them from the
        // payload, so the checks still matter.
        Validator(this)
            .checkForNullOrEmptyString(key, "key")
            .checkForNullOrEmptyString(name, "name")
            .checkForNullOrEmptyString(currencyIso, "currencyIso")
        return this
    }

    @Throws(InvalidInstantiationException::class)
    fun toModel(): DamageWaiver {
        validate()
        return DamageWaiver(
            getSortOrder(),
            key,
            name,
            description.orEmpty(),
            getRatesList(),
            currencyIso,
        )
    }
}
