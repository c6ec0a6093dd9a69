package com.dranoza.dranoza.model

import com.dranoza.dranoza.annotations.Persisted
import java.io.Serializable

/**
 * The base of NamedLocation. It also allows us to serialize a minimalist search location.
 */
@Persisted
open class NamedLocationBase: SearchLocation, Serializable {
    override var analyticsAddress: String? = null

    override val entityName: String? = null

    override var name: String? = null

    override var selectedFavouriteHotspot: FavouriteHotspot? = null

    override var position = NULL_GEO_POSITION

    override var locationSearchType = LocationSearchType.SEARCHED_ADDRESS

    /**
     * A null name shows as an empty string.
     */
    override val displayText: String
        get() = name ?: ""


    /**
     * Base locations contribute no analytics text.
     */
    override fun concatenateAnalyticsAddress(): String {
        return ""
    }
}
