/*
 * Defines the shape shared by locations that search can return. uniqueId is given a default built
 * from other members.
 */
package com.dranoza.dranoza.model

import com.dranoza.dranoza.helpers.UniqueId

import java.io.Serializable

interface SearchLocation: Serializable, UniqueId {
    val name: String?
    val position: GeoPosition
    val entityName: String?
    val selectedFavouriteHotspot: FavouriteHotspot?
    val locationSearchType: LocationSearchType
    fun concatenateAnalyticsAddress(): String
    val analyticsAddress: String?
    val displayText: String
    /**
     * Joins the values with no separator. A null name becomes the literal text "null".
     */
    override val uniqueId: String
        get() = name + displayText + locationSearchType
}
