/*
 * Builds a new map camera state centred on one geo position, and fits anywhere a function
 * returning CameraPositionState is expected.
 */
package com.dranoza.dranoza.ui.drive

import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState
import com.dranoza.dranoza.helpers.convertToLatLng
import com.dranoza.dranoza.model.GeoPosition

class RememberedCameraPositionState(
    private val geoPosition: GeoPosition,
) : () -> CameraPositionState {

    override fun invoke(): CameraPositionState {
        val cameraPositionState = CameraPositionState()
        // Zoom is fixed at 13, and the position is set before returning, so the map opens already
        // framed on the point.
        cameraPositionState.position =
            CameraPosition.fromLatLngZoom(geoPosition.convertToLatLng(), 13f)
        return cameraPositionState
    }
}
