/*
 * Updates the vehicle marker on the map from a reported position and the trip's home zone.
 */
package com.dranoza.dranoza.ui.drive

import com.google.android.gms.maps.GoogleMap
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.Trip

class CenterOnLocationDotOrVehiclePinCallback(
    private val trip: Trip?,
    private val model: DriveFragmentViewModel,
    private val map: GoogleMap
) : (GeoPosition) -> Unit {
    override fun invoke(lastKnownPosition: GeoPosition) {
                // A null trip skips the update entirely, so the marker stays unchanged.
                trip?.apply {
                    model.updateDriveVehicleMarker(map, homeZone, lastKnownPosition)
                }
    }
}
