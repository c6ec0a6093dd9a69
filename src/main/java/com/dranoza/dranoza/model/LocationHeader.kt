package com.dranoza.dranoza.model

class LocationHeader(val title: String) : SearchLocation {

    override fun getPosition() = NULL_GEO_POSITION

    override fun getAnalyticsAddress(): String? = null

    override fun getEntityName(): String? = null

    /**
     * Analytics receives the title itself.
     */
    override fun concatenateAnalyticsAddress(): String? {
        return displayText
    }

    override fun getName(): String? = null

    override fun getSelectedFavouriteHotspot(): FavouriteHotspot? = null

    override fun getDisplayText(): String = title

    override fun getLocationSearchType() =
        LocationSearchType.SUGGESTION

    /**
     * Built only from title, so two headers with the same title share an id.
     */
    override fun getUniqueId(): String {
        return "Header_$title"
    }
}
