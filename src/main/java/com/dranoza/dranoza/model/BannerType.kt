/*
 * Maps banner key strings to fixed singleton cases and keeps any unknown key as a raw value.
 */
package com.dranoza.dranoza.model

sealed class BannerType(val key: String) {
    companion object {
        fun fromString(type: String): BannerType {
            // Keys must match exactly, including case: "tpm" gives TOTAL_PRICE_MODIFIER, while
            // "TPM" or "" gives OTHER carrying that string.
            return when (type) {
                DAILY_RATE.key -> DAILY_RATE
                TOTAL_PRICE_MODIFIER.key -> TOTAL_PRICE_MODIFIER
                FUEL_INCLUDED.key -> FUEL_INCLUDED

                // Any unrecognised key
                else -> OTHER(type)
            }
        }
    }

    data object DAILY_RATE : BannerType("daily-rate")

    data object TOTAL_PRICE_MODIFIER : BannerType("tpm")

    data object FUEL_INCLUDED : BannerType("fuel-included")

    /** A fallback keeping the unrecognised key as rawKey */
    data class OTHER(val rawKey: String) : BannerType(rawKey)
}
