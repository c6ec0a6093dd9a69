/*
 * Adapts a search suggestion to SearchLocation. Entity name, favourite hotspot and search type are
 * fixed values, and analyticsAddress is recomputed on each read.
 */
package com.dranoza.dranoza.model

data class SuggestedLocation(
    override val position: GeoPosition = NULL_GEO_POSITION,
    override val name: String?,
    val id: String,
    val address: String,
    val searchTerm: String
) : SearchLocation {
    /**
     * Replaces the interface default, so identity rests on id alone.
     */
    override val uniqueId: String
        get() = id
    override val entityName: String
        get() = ""
    override val selectedFavouriteHotspot: FavouriteHotspot?
        get() = null
    override val locationSearchType: LocationSearchType
        get() = LocationSearchType.SUGGESTION

    override fun concatenateAnalyticsAddress(): String {
        // When name is null or empty, displayText is already address, so the address appears
        // twice.
        return "$displayText $address"
    }

    override val analyticsAddress: String
        get() = concatenateAnalyticsAddress()

    /**
     * An empty or null name falls back to address. For example, name "" and address "Station A"
     * give "Station A".
     */
    override val displayText: String
        get() = name.takeUnless { it.isNullOrEmpty() } ?: address
}
