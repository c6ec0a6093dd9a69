/*
 * Presents a saved favourite address as a SearchLocation, always of type USER_ADDRESS. Its name is
 * the raw address, while both the display text and the analytics text come from the optional
 * custom text.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class FavouriteAttributes(
    val address: String,
    override val position: GeoPosition,

    private val customDisplayText: String? = null,

    private val hubText: String? = null,

    private val selectedHotspot: FavouriteHotspot? = null,

    ) : SearchLocation, Serializable {
    override val locationSearchType: LocationSearchType
        get() = LocationSearchType.USER_ADDRESS

    /**
     * A missing custom text becomes an empty string, and analyticsAddress then returns that empty
     * string too.
     */
    override val displayText: String
        get() = customDisplayText ?: ""

    override val entityName: String?
        get() = hubText

    override val selectedFavouriteHotspot: FavouriteHotspot?
        get() = selectedHotspot

    override val name: String
        get() = address

    override val analyticsAddress: String
        get() = concatenateAnalyticsAddress()

    override fun concatenateAnalyticsAddress(): String = displayText
}
