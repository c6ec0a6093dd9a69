/*
 * Turns a Gson-parsed credit balance response into the CreditBalance model. The outer toModel
 * builds one cost per currency from the totals and maps each currency's credit list through
 * ApiCredit.toModel. Any total or list missing from the JSON becomes zero or an empty list rather
 * than null.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.CreditBalance
import com.dranoza.dranoza.model.CreditItem
import com.dranoza.dranoza.model.createCost
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import java.time.LocalDate

data class ApiDrivingCreditBalance(
    @SerializedName("allCreditTotalsCurrency") val allCreditTotalsCurrency: AllCreditTotalsCurrency,
    @SerializedName("credits") val credits: ApiCredits,
) {

    /**
     * Each total goes through createCost with its fixed ISO code, and a null total becomes 0f. For
     * example, totals of {"usd": 12.5} give a usDollar of 12.5 in USD and zero for every other
     * currency. Credit lists are mapped element by element, and an absent list becomes
     * emptyList(). Per the annotation, building the model may throw InvalidInstantiationException.
     */
    @Throws(InvalidInstantiationException::class)
    fun toModel(): CreditBalance {
        return CreditBalance(
            usDollar = createCost(
                currencyIso = "USD",
                price = allCreditTotalsCurrency.usd ?: 0f
            ),
            britishPound = createCost(
                currencyIso = "GBP",
                price = allCreditTotalsCurrency.gbp ?: 0f
            ),
            canadianDollar = createCost(
                currencyIso = "CAD",
                price = allCreditTotalsCurrency.cad ?: 0f
            ),
            taiwanDollar = createCost(
                currencyIso = "TWD",
                price = allCreditTotalsCurrency.twd ?: 0f
            ),
            turkishLira = createCost(
                currencyIso = "TRY",
                price = allCreditTotalsCurrency.turkey ?: 0f
            ),
            usCreditItems = credits.usd?.map { it.toModel() } ?: emptyList(),
            gbCreditItems = credits.gbp?.map { it.toModel() } ?: emptyList(),
            cadCreditItems = credits.cad?.map { it.toModel() } ?: emptyList()
        )
    }

    /**
     * Every total is nullable because any currency key may be absent from the response. The JSON
     * key "try" is read into the property turkey.
     */
    data class AllCreditTotalsCurrency(
        @SerializedName("usd") val usd: Float?,
        @SerializedName("gbp") val gbp: Float?,
        @SerializedName("twd") val twd: Float?,
        @SerializedName("try") val turkey: Float?,
        @SerializedName("cad") val cad: Float?
    )

    /**
     * Uses the same currency keys as the totals. Each list stays null when its key is missing.
     */
    data class ApiCredits(
        @SerializedName("usd") val usd: List<ApiCredit>?,
        @SerializedName("gbp") val gbp: List<ApiCredit>?,
        @SerializedName("twd") val twd: List<ApiCredit>?,
        @SerializedName("try") val turkey: List<ApiCredit>?,
        @SerializedName("cad") val cad: List<ApiCredit>?
    )

    data class ApiCredit(
        @SerializedName("currencyIso") val currencyIso: String?,
        @SerializedName("balance") val balance: Float?,
        @SerializedName("description") val description: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("accountNumber") val accountNumber: String?,
        @SerializedName("value") val value: Float?,
        @SerializedName("expirationDate") val expirationDate: LocalDate?
    ) {
        /**
         * The JSON field value becomes the model's amount. Null strings become "" and null numbers
         * become 0f. A missing expirationDate is passed through as a null expiry.
         */
        fun toModel(): CreditItem {
            return CreditItem(
                null,
                amount = value ?: 0f,
                balance = balance ?: 0f,
                currencyIso = currencyIso ?: "",
                description = description ?: "",
                expiry = expirationDate
            )
        }
    }
}
