/*
 * Pairs a country code with the string resource id of its name.
 */
package com.dranoza.dranoza.helpers

data class CountryNameData(
        val countryCode: String,
        val displayNameResource: Int
)
