/*
 * Gson model of a rate from the API, turned into the domain Rate by toRate, which validates the
 * two required strings before building. validate returns the same instance through apply so it can
 * be chained. toRate depends on validate running first because it then unwraps unitCode and
 * currencyIso with !!.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.Rate
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator
import java.util.Objects

data class ApiRate(
    @SerializedName("price")
    val price: Float = 0.0f,
    @SerializedName("promotionalPrice")
    val promotionalPrice: Float?,
    @SerializedName("unitCode")
    val unitCode: String?,
    @SerializedName("currencyIso")
    val currencyIso: String?,
    @SerializedName("display")
    val display: Boolean,
    @SerializedName("undiscountedPrice")
    val undiscountedPrice: Float?,
    @SerializedName("productKey")
    val productKey: String?,
    @SerializedName("header")
    val header: String?,
    @SerializedName("subHeader")
    val subHeader: String?,
    @SerializedName("priceText")
    val priceText: String?,
    @SerializedName("learnMoreSubHeader")
    val learnMoreSubHeader: String?,
    @SerializedName("dailyAllowance")
    val dailyAllowance: Int?,
    @SerializedName("overageRate")
    val overageRate: Double?
) {
    /**
     * Copies every field except display into Rate; a null unitCode or currencyIso ends in an
     * exception, either from validation or from the !! unwrap.
     */
    @Throws(InvalidInstantiationException::class)
    fun toRate(): Rate {
        validate()

        return Rate(
            price = price,
            promotionalPrice = promotionalPrice,
            unitCode = unitCode!!,
            currencyIso = currencyIso!!,
            undiscountedPrice = undiscountedPrice,
            productKey = productKey,
            header = header,
            subHeader = subHeader,
            priceText = priceText,
            learnMoreSubHeader = learnMoreSubHeader,
            dailyAllowance = dailyAllowance,
            overageRate = overageRate
        )
    }

    /**
     * Checks unitCode and currencyIso through Validator and returns this ApiRate unchanged.
     */
    @Throws(InvalidInstantiationException::class)
    fun validate() = apply {
        Validator(this)
            .checkForNullOrEmptyString(unitCode, "unitCode")
            .checkForNullOrEmptyString(currencyIso, "currencyIso")
    }
}
