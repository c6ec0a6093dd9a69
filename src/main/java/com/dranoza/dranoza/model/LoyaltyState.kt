/*
 * Maps state strings to loyalty states; "open" gives PENDING, anything else COMPLETE.
 */
package com.dranoza.dranoza.model

enum class LoyaltyState(val type: String) {
    PENDING("open"), COMPLETE("closed");

    companion object {
        fun parseState(state: String): LoyaltyState =
            entries.firstOrNull { it.type == state } ?: COMPLETE
    }
}
