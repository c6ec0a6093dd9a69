/*
 * Converts a cost line item decoded from JSON into the LineItem model, attaching a Currency built
 * from an ISO code that the caller supplies. Amounts default to zero and text fields to null when
 * the JSON omits them, and all of them are copied across as they are.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.LineItem
import java.util.Currency
import java.util.Locale

/**
 * Represents a cost line item as it comes across as JSON in API responses.
 */
data class ApiLineItem(
    @SerializedName("lineAmount") val lineAmount: Float = 0f,
    @SerializedName("description") val description: String? = null,
    @SerializedName("undiscountedLineAmount") val unDiscountedLineAmount: Float = 0f,
    @SerializedName("serviceName") val serviceName: String? = null,
    @SerializedName("ratePerUnit") val ratePerUnit: Float = 0f,
    @SerializedName("undiscountedRatePerUnit") val unDiscountedRatePerUnit: Float = 0f,
    @SerializedName("productKey") val productKey: String? = null
) {
    fun toModel(currencyIso: String?): LineItem {
        val description = description.orEmpty()
        // Uppercasing with Locale.ROOT lets a code such as "eur" resolve to EUR whatever the
        // device locale is. Currency.getInstance throws on a null or unknown code.
        val currency = Currency.getInstance(currencyIso?.uppercase(Locale.ROOT))

        return LineItem(
            description = description,
            currency = currency,
            cost = lineAmount,
            undiscountedCost = unDiscountedLineAmount,
            serviceName = serviceName,
            ratePerUnit = ratePerUnit,
            undiscountedRatePerUnit = unDiscountedRatePerUnit,
            productKey = productKey
        )
    }
}
