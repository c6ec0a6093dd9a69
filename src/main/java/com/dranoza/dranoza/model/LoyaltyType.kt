/*
 * Classifies loyalty entries by raw type and reason, each type carrying a display label of either
 * Reward or Spend progress.
 */
package com.dranoza.dranoza.model

enum class LoyaltyType(val type: String, val displayValue: String) {
    REDEMPTION("Redemption", "Reward"),
    TRIP("Trip", "Spend progress"),

    EXPIRED_SPEND("Expiration", "Spend progress"),
    EXPIRED_REWARD("Expiration", "Reward"),
    CHALLENGE("Challenge", "Reward"),
    WELCOME_BONUS("Welcome bonus", "Spend progress");

    companion object {
        fun parseType(
            type: String?,
            reason: String?
        ): LoyaltyType {
            if (type == "SPEND_PROGRESS" && reason.equals("EXPIRED", ignoreCase = true)) {
                return EXPIRED_SPEND
            }

            if (type == "REWARD" && reason.equals("EXPIRED", ignoreCase = true)) {
                return EXPIRED_REWARD
            }

            // Case-insensitive and first match wins: "expiration" without an EXPIRED reason gives
            // EXPIRED_SPEND, while null or unknown types fall back to TRIP.
            return entries.find { it.type.equals(type, ignoreCase = true) } ?: TRIP
        }
    }
}
