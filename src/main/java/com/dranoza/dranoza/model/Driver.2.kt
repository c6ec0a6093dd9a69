package com.dranoza.dranoza.model

/**
 * Both "GB" and "UK" count as UK here, unlike UK_ISO_COUNTRY.
 */
val UK_COUNTRIES = arrayOf("GB", "UK").toSet()
val US_COUNTRY = "US"
