/*
 * Carries an Amount's value and currency as JSON and rebuilds it.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.api.repositories.adyen.Amount

class ApiAmount(amount: Amount?) {
    /**
     * A null amount yields 0 and ""; otherwise a null field makes !! throw.
     */
    @SerializedName("value") var value: Int = if (amount == null) 0 else amount.value!!
    @SerializedName("currency") var currency: String = if (amount == null) "" else amount.currency!!

    fun toModel(): Amount = Amount(currency, value)
}
