/*
 * Extension functions convert Google Maps LatLng and Android Location into the app's GeoPosition,
 * and GeoPosition back into LatLng, copying latitude and longitude across; JvmName sets the class
 * name that Java code sees.
 */
@file:JvmName("LocationExtensionsKt")

package com.dranoza.dranoza.helpers

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.dranoza.dranoza.model.GeoPosition

fun LatLng.toGeoPosition(): GeoPosition =
    GeoPosition(
        latitude = latitude,
        longitude = longitude
    )

fun GeoPosition.convertToLatLng() =
    LatLng(latitude.toDouble(), longitude.toDouble())

fun Location.geoPosition() =
    GeoPosition(
        latitude = this.latitude,
        longitude = this.longitude
    )
