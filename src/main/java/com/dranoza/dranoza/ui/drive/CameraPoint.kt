/*
 * Pairs a map position with a camera zoom that defaults to 13.
 */
package com.dranoza.dranoza.ui.drive

import com.google.android.gms.maps.model.LatLng

data class CameraPoint(
	val position: LatLng,
	val zoom: Float = 13f
)
