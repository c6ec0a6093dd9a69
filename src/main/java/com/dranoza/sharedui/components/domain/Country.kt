/*
 * A country whose name, dial code, code and territory are fixed constants, so only the regions
 * list differs between instances.
 */
package com.dranoza.sharedui.components.domain

class Country (
    val regions: List<Region>) {
    val name = "United States"
    val dialCode = "1"
    val code = "US"
    val territory = ""

    /**
     * Since the other four fields are always equal, two countries are equal exactly when their
     * region lists are equal in order, compared with Region.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country) return false
        return name == other.name &&
            dialCode == other.dialCode &&
            code == other.code &&
            regions == other.regions &&
            territory == other.territory
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = result * 31 + dialCode.hashCode()
        result = result * 31 + code.hashCode()
        result = result * 31 + regions.hashCode()
        result = result * 31 + territory.hashCode()
        return result
    }

    override fun toString(): String =
        "Country(name=$name, dialCode=$dialCode, code=$code, regions=$regions, territory=$territory)"
}
