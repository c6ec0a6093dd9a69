package com.dranoza.dranoza.helpers

/**
 * Order matters: CountryDisplayNameData.compareTo ranks these first, in this sequence. Lowercase,
 * matching RegionCodeHelper's "us" and "ca" checks.
 */
val TOP_COUNTRY_CODES = arrayOf("us", "gb", "ca", "fr", "es", "tr", "tw")

/**
 * Top-level vars, so reassigning either one changes it for every reader.
 */
var nullCountry = CountryDisplayNameData("", "", false)

var nullRegion = RegionDisplayNameData("", "", false)

/**
 * The "no country selected" entry (the first row of the country picker).
 */
@JvmName("nullCountryEntry")
fun getNullCountry(): CountryDisplayNameData = nullCountry

/**
 * The "no region selected" entry (the first row of the region picker).
 */
@JvmName("nullRegionEntry")
fun getNullRegion(): RegionDisplayNameData = nullRegion
