/*
 * Moves the map camera to the best last known position, records that position, and sets the
 * locate-me button state.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.GeoPosition

class LocateMeLocator(private val model: DriveFragmentViewModel) {

    suspend fun locate() {
        // orElse(null) turns an empty result into null, so the block below is skipped and nothing
        // changes.
        val position: GeoPosition? = model.locationHelper.bestLastKnownPosition().orElse(null)
        position?.let {
            model.myLocationCenteredPosition = it
            model.mapHelper.animateCameraToPosition(model.map, it, false)
            model.updateLocateMeButton(true)
        }
    }
}
