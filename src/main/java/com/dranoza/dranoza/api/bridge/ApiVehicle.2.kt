package com.dranoza.dranoza.api.bridge

/**
 * Transmission strings; any other value matches neither constant.
 */
const val AUTOMATIC_TRANSMISSION = "automatic"
const val MANUAL_TRANSMISSION = "manual"
/**
 * ISO 4217 code used as the default currency.
 */
const val DEFAULT_CURRENCY_ISO = "USD"
