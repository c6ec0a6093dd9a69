package com.dranoza.dranoza.model

import java.util.Currency

fun createCharge(
    description: String,
    currencyIso: String?,
    cost: Float,
    undiscountedCost: Float? = null,
    serviceName: String? = null,
    ratePerUnit: Float? = null,
    undiscountedRatePerUnit: Float? = null,
    productKey: String? = null,
    lineItems: List<LineItem> = emptyList(),
    lineUnits: Float? = null,
) : Charge {
    // Currency.getInstance matches ISO 4217 codes exactly, so "usd" must become "USD".
    val uppercaseCountryCode = currencyIso?.uppercase()
    // A null code throws NullPointerException, and an unknown code throws
    // IllegalArgumentException.
    val currency = Currency.getInstance(uppercaseCountryCode)
    return Charge(description, currency, cost, undiscountedCost, serviceName, ratePerUnit, undiscountedRatePerUnit, productKey, lineItems, lineUnits)
}

private const val YOUNG_DRIVER_FEE = "YOUNG_DRIVER_FEE"
const val DESCRIPTION_YOUNG_DRIVER_FEE_DAILY = "Young Driver Fee - Daily"
const val DESCRIPTION_YOUNG_DRIVER_FEE_HOURLY = "Young Driver Fee - Hourly"
