/*
 * Region picker row; entries whose code starts with a letter sort before those starting with a
 * digit, each group by full name. Codes must be non-empty, because code[0] is read.
 */
package com.dranoza.dranoza.helpers

data class RegionDisplayNameData(
        override val code: String,
        override val fullName: String,
        override val showSeparatorBelow: Boolean
) : Comparable<RegionDisplayNameData>, DisplayableArea {
    override fun compareTo(other: RegionDisplayNameData): Int {
        return when {
            !this.code[0].isDigit() -> when {
                other.code[0].isDigit() -> -1
                else -> this.fullName.compareTo(other.fullName)
            }
            else -> when {
                other.code[0].isDigit() -> this.fullName.compareTo(other.fullName)
                else -> 1
            }
        }
    }
}
