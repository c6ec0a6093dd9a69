/*
 * Maps raw status strings to a fixed set of challenge states, and falls back to UNKNOWN for
 * anything it does not recognise.
 */
package com.dranoza.dranoza.model

enum class ChallengeStatus(val value: String) {
    NOT_STARTED("not_started"),
    IN_PROGRESS("inprogress"),
    EXPIRED("expired"),
    COMPLETED("completed"),
    UNKNOWN("unknown");

    companion object {
        fun getStatus(value: String?): ChallengeStatus {
            // The match is exact and case-sensitive, so null or "in_progress" yields UNKNOWN.
            return entries.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
