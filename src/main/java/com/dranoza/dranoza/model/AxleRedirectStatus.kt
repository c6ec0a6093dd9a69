/*
 * Turns redirect status strings into a known status.
 */
package com.dranoza.dranoza.model

enum class AxleRedirectStatus {
    COMPLETE,
    UNKNOWN; // Fallback for unrecognised statuses.

    companion object {
        /**
         * Matches enum names ignoring case ("complete" gives COMPLETE); null or unmatched gives
         * UNKNOWN.
         */
        fun fromString(apiStatus: String?): AxleRedirectStatus =
            values().firstOrNull { it.name.equals(other = apiStatus, ignoreCase = true) }
                ?: UNKNOWN
    }
}
