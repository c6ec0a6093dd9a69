/*
 * Gson-mapped credit entry that becomes a CreditItem model once its description is checked. The
 * other fields pass through unchecked, so id, currency and expiry may stay null and amounts
 * default to zero.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.CreditItem
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator
import java.time.LocalDate

data class ApiCreditItem(
    @SerializedName("id")
    private val id: String? = null,
    @SerializedName("amount")
    private val amount: Float = 0f,
    @SerializedName("balance")
    private val balance: Float = 0f,
    @SerializedName("currencyIso")
    private val currencyIso: String? = null,
    @SerializedName("description")
    private val description: String? = null,
    @SerializedName("expirationDate")
    private val expirationDate: LocalDate? = null,
) {
    @Throws(InvalidInstantiationException::class)
    fun toCreditItem(): CreditItem {
        // A null or empty description fails this check before the !! below is reached.
        Validator(this)
            .checkForNullOrEmptyString(description, "description")
        return CreditItem(
            id, amount, balance, currencyIso, description!!, expirationDate
        )
    }
}
