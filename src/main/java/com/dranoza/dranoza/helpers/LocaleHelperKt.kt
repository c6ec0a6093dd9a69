/*
 * The fallback locale tag and the tags that formatDefaultLocale accepts as prefixes.
 */
package com.dranoza.dranoza.helpers

const val US_LOCALE_CODE = "en-US"

val SUPPORTED_LOCALE = listOf("en-GB", "tr-TR", "zh-TW")
