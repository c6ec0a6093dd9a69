/*
 * Holds a user's saved address as a SearchLocation of type USER_ADDRESS, and marks every field
 * ExcludeFromLogging. Its display text also serves as the analytics address. It never has an
 * entity name or a selected favourite hotspot.
 */
package com.dranoza.dranoza.model

import com.dranoza.dranoza.shared.ExcludeFromLogging
import java.io.Serializable

data class UserAddress(
    @ExcludeFromLogging
    override val position: GeoPosition,

    @ExcludeFromLogging
    override val name: String?,

    @ExcludeFromLogging
    val municipality: String?,

    @ExcludeFromLogging
    val addressLines: List<String>,

    @ExcludeFromLogging
    val preferred: Boolean = false,
) : SearchLocation, Serializable {

    override val locationSearchType: LocationSearchType
        get() = LocationSearchType.USER_ADDRESS

    /**
     * Uses the name if it is non-empty, else the first address line, else "". For example, a null
     * name with lines ["1 Main St", "Apt 2"] gives "1 Main St".
     */
    override val displayText: String
        get() = if (!name.isNullOrEmpty()) {
            name
        } else if (addressLines.isNotEmpty()) {
            addressLines.first()
        } else {
            ""
        }

    override val entityName: String
        get() = ""

    /**
     * Computed on each read, and the same as displayText.
     */
    override val analyticsAddress: String
        get() = concatenateAnalyticsAddress()

    override fun concatenateAnalyticsAddress(): String = displayText

    override val selectedFavouriteHotspot: FavouriteHotspot?
        get() = null
}
