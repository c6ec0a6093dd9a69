/*
 * Enumerates charger states, each keyed by its uppercase string, with a companion named
 * ChargerStatuses that builds the string-to-constant map.
 */
package com.dranoza.dranoza.model

enum class ChargerStatus(val status: String) {
    AVAILABLE("AVAILABLE"),
    BLOCKED("BLOCKED"),
	CHARGING("CHARGING"),
	INOPERATIVE("INOPERATIVE"),
	OUTOFORDER("OUTOFORDER"),
	PLANNED("PLANNED"),
	REMOVED("REMOVED"),
	RESERVED("RESERVED"),
    UNKNOWN( "UNKNOWN");

    companion object ChargerStatuses {
        val lookup = entries.associateBy { it.status }
        /**
         * Null or any unmatched text, including other casing, maps to UNKNOWN.
         */
        fun fromString(status: String?): ChargerStatus = lookup[status] ?: UNKNOWN
    }
}
