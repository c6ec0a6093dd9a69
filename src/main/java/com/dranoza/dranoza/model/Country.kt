/*
 * Resolves a country code to one of a fixed set of countries and its ISO currency code, with
 * UNKNOWN for unlisted codes.
 */
package com.dranoza.dranoza.model

enum class Country(val countryCode : String, val currencyISO : String) {
    US(countryCode = "US", currencyISO = "USD"),
    CA(countryCode = "CA", currencyISO = "CAD"),
    GB(countryCode = "GB", currencyISO = "GBP"),
    UNKNOWN(countryCode = "unknown", currencyISO = "");

    companion object {
        private val lookup = entries.associateBy { it.countryCode }

        fun getCurrencyIsoByCountryCode(countryCode: String): String = parseCountryCode(countryCode).currencyISO

        fun parseCountryCode(countryCode: String): Country {
            // Exact, case-sensitive match: "us" gives UNKNOWN.
            return lookup[countryCode] ?: UNKNOWN
        }
    }

}
