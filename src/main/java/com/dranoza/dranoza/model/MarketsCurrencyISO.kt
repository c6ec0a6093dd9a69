/*
 * Three currency codes for markets, declared as enum constants.
 */
package com.dranoza.dranoza.model

enum class MarketsCurrencyISO {
    USD,
    GBP,
    CAD
}
