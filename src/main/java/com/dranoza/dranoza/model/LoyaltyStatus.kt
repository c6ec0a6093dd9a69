/*
 * Maps raw state strings to two statuses; parseState matches exactly on status and returns
 * COMPLETE for null or unknown input, such as "Pending".
 */
package com.dranoza.dranoza.model

enum class LoyaltyStatus(val status: String, val readableName: String) {
    PENDING("open", "Pending"),
    COMPLETE("closed", "Complete");

    companion object {
        fun parseState(state: String?): LoyaltyStatus {
            return entries.find { it.status == state }
                ?: COMPLETE // Default to Complete status
        }
    }
}
