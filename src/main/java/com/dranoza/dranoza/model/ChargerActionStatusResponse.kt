/*
 * Enumerates charger action states, each holding the exact string it is looked up by.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

enum class ChargerActionStatusResponse(val status: String): Serializable {
    ACTIVE("ACTIVE"),
    NOT_ACTIVE("NOT_ACTIVE"),
    START_INITIATED("START_INITIATED"),
    STOP_INITIATED("STOP_INITIATED"),
    UNKNOWN("UNKNOWN");

    companion object {
        val lookup = entries.associateBy { it.status }
        /**
         * Matching is exact and case-sensitive, so null or unlisted text gives UNKNOWN.
         */
        fun fromString(status: String?): ChargerActionStatusResponse = lookup[status] ?: UNKNOWN
    }
}
