/*
 * Country picker row whose ordering puts codes from TOP_COUNTRY_CODES first and all other
 * countries after them, sorted by full name.
 */
package com.dranoza.dranoza.helpers

data class CountryDisplayNameData(
        override val code: String,
        override val fullName: String,
        override val showSeparatorBelow: Boolean
) : Comparable<CountryDisplayNameData>, DisplayableArea {
    override fun compareTo(other: CountryDisplayNameData): Int {
        if (this.code == other.code) return 0
        // Top countries come first, in the order they are listed
        for (topCode in TOP_COUNTRY_CODES) {
            // Whichever top code the loop meets first decides, so "gb" sorts before "fr".
            if (this.code == topCode) return -1
            if (other.code == topCode) return 1
        }
        return this.fullName.compareTo(other.fullName)
    }
}
