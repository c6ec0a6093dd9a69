/*
 * Maps a Gson-parsed favourite's address and coordinates into FavouriteAttributes, returning null
 * instead of throwing when any of the three fields is missing.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.FavouriteAttributes
import com.dranoza.dranoza.model.GeoPosition

data class ApiFavouriteAttributes(
    @SerializedName("address") val address: String?,
    @SerializedName("lat") val latitude: Float?,
    @SerializedName("lng") val longitude: Float?
) {
    /**
     * Each missing field throws inside runCatching, and getOrNull turns that into null; for
     * example, a set lat with a null lng gives null.
     */
    fun toModel() = runCatching {
        FavouriteAttributes(
            address = address ?: throw IllegalArgumentException("ApiPreferredHotspot:address null"),
            position = GeoPosition(
                latitude = latitude ?: throw IllegalArgumentException("ApiPreferredHotspot:latitude null"),
                longitude = longitude ?: throw IllegalArgumentException("ApiPreferredHotspot:longitude null")
            )
        )
    }.getOrNull()
}
