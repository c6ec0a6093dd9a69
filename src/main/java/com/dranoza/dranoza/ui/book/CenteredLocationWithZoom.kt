/*
 * Maps a country code to a map centre point and zoom level; any code that is not listed resolves
 * to the US entry.
 */
package com.dranoza.dranoza.ui.book

import com.google.android.gms.maps.model.LatLng

enum class CenteredLocationWithZoom(val code: String, val latLong: LatLng, val zoom: Float) {
    LOCATION_US("US", LatLng(24.903616, -100.688227), 3.5f),
    LOCATION_CA("CA", LatLng(43.932424, -111.440701), 2.5f),
    LOCATION_UK("UK", LatLng(50.522968, -1.282246), 7.0f),
    LOCATION_GB("GB", LatLng(50.522968, -1.282246), 7.0f);

    companion object {
        /**
         * The match is exact and case-sensitive: "GB" finds LOCATION_GB, but "gb", "FR" or "" all
         * return LOCATION_US.
         */
        fun byCountryCode(countryCode: String): CenteredLocationWithZoom {
            return entries.firstOrNull { it.code == countryCode } ?: LOCATION_US
        }
    }
}
