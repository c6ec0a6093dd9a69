/*
 * A title-only row placed among search locations, as a suggestion-type entry with no position,
 * name or analytics data.
 */
package com.dranoza.dranoza.model

class LocationHeader(val title: String) : SearchLocation {
    /**
     * The header has no real place, so it reports the shared null position.
     */
    override val position: GeoPosition
        get() = NULL_GEO_POSITION

    override val analyticsAddress: String?
        get() = null

    override val entityName: String?
        get() = null

    /**
     * The concatenated address is just the title.
     */
    override fun concatenateAnalyticsAddress(): String {
        return displayText
    }

    override val name: String?
        get() = null

    override val selectedFavouriteHotspot: FavouriteHotspot?
        get() = null

    override val displayText: String
        get() = title

    override val locationSearchType: LocationSearchType
        get() = LocationSearchType.SUGGESTION

    /**
     * Built from the title alone, so two headers with the same title share one id.
     */
    override val uniqueId: String
        get() = "Header_$title"
}
