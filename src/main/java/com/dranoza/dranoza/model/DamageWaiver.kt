/*
 * Describes one damage waiver option with its rates. The tier checks treat each current key and
 * its legacy key as equal, comparing them case-sensitively.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class DamageWaiver(
    val sortOrder: Int? = 0,
    val key: String,
    val name: String,
    val description: String,
    val rates: List<Rate>,
    val currencyIso: String
) : Serializable {
    companion object {
        const val STANDARD_KEY = "standard"
        const val PLUS_KEY = "plus_protection"
        const val PREMIUM_KEY = "premium_protection"

        // Older keys, still accepted as equivalents of the current ones.
        const val LEGACY_STANDARD_KEY = "none"
        const val LEGACY_PLUS_KEY = "partial"
        const val LEGACY_PREMIUM_KEY = "full"
    }

    /**
     * Plus keys match neither check, so a plus waiver reads false for both.
     */
    val isStandard: Boolean get() = (key == STANDARD_KEY || key == LEGACY_STANDARD_KEY)

    val isPremium: Boolean get() = (key == PREMIUM_KEY || key == LEGACY_PREMIUM_KEY)
}
