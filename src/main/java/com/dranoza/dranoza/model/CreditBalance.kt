/*
 * Holds credit totals as Cost values for five currencies, but itemised credit lists for only US,
 * British and Canadian currencies; Taiwan and Turkish credit has totals only.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class CreditBalance(
        val usDollar: Cost,
        val britishPound: Cost,
        val canadianDollar: Cost,
        val taiwanDollar: Cost,
        val turkishLira: Cost,
        val usCreditItems: List<CreditItem> = emptyList(),
        val gbCreditItems: List<CreditItem> = emptyList(),
        val cadCreditItems: List<CreditItem> = emptyList()
) : Serializable {
    fun getAllCreditItems(): List<CreditItem> = usCreditItems + gbCreditItems + cadCreditItems

    /**
     * Matches the code exactly against MarketsCurrencyISO enum names, so lowercase, unknown or any
     * code other than GBP, CAD or USD yields an empty list.
     */
    fun creditItemsByCurrencyIso(currencyIso: String) =
            when (MarketsCurrencyISO.values().find { it.name == currencyIso }) {
                MarketsCurrencyISO.GBP -> gbCreditItems
                MarketsCurrencyISO.CAD -> cadCreditItems
                MarketsCurrencyISO.USD -> usCreditItems
                else -> emptyList()
            }
}
