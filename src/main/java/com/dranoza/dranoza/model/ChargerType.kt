/*
 * Enumerates charger types keyed by camel-case strings, and resolves text to a constant by linear
 * search.
 */
package com.dranoza.dranoza.model

// Charger types, mapped from camel case values
enum class ChargerType(val type: String) {
    CHARGE_POINT("chargePoint"),
    VALET("valet"),
    EV_PASSPORT("evPassport"),
    NON_NETWORKED("nonNetworked"),
    MOBILE_CHARGING("mobileCharging"),
    UNKNOWN("unknown")
    ;

    companion object {
        /**
         * Exact match only, so null or unmatched text yields UNKNOWN.
         */
        fun parseChargerType(type: String?) = entries.find {
            it.type == type
        } ?: UNKNOWN
    }
}
