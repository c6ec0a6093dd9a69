/*
 * Pairs a map position with a zoom level that defaults to 13 when omitted.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import com.google.android.gms.maps.model.LatLng

data class CameraPoint(
    val position: LatLng,
    val zoom: Float = 13f
)
