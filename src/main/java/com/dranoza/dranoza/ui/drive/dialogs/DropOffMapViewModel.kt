/*
 * Keeps the parking position and the map, and decides what is drawn on the drop-off map.
 * initialize stores the position and fires actionInitializeMap. initialiseMap then stores the map
 * and turns off buildings, gestures, the toolbar and the location button. Next, onMapReady or
 * configureLocations add the parking marker and centre the camera on it. Both fields are lateinit,
 * so each must be set before any method that reads it.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.helpers.ExternalAppHelper
import com.dranoza.dranoza.helpers.MapHelper
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class DropOffMapViewModel @Inject constructor(
    val mapHelper: MapHelper,
    val externalAppHelper: ExternalAppHelper,
    val tools: BaseViewModelTools
) : BaseViewModel(tools) {

    private lateinit var parkPosition: GeoPosition
    private lateinit var googleMap: GoogleMap
    val actionInitializeMap = SingleLiveAction()

    fun onMapReady(googleMap: GoogleMap) {
        // This is the path taken without location permission, so no current-position marker is
        // added, only the parking marker.
        mapHelper.addRoundTripParkingMarker(googleMap, parkPosition)
        moveMapCameraToVehicle(this.parkPosition)
    }

    fun configureLocations(googleMap: GoogleMap) {
        viewModelScope.launch(Dispatchers.Main) {
            // A failure in the position lookup is logged and does not skip the
            // parking marker and the camera move.
            runCatching {
                val currentPosition = mapHelper.getLastKnownPosition()
                // The invisible marker is added only when a last known position exists; an empty
                // result leaves just the parking marker.
                if (currentPosition.isPresent) {
                    mapHelper.addInvisibleMarker(
                        googleMap,
                        currentPosition.get()
                    )
                }
            }.onFailure { Timber.w(it, "Last known position lookup failed") }
            runCatching {
                mapHelper.addRoundTripParkingMarker(googleMap, parkPosition)
                moveMapCameraToVehicle(parkPosition)
            }.onFailure { Timber.w(it, "Parking marker or camera move failed") }
        }
    }

    fun initialiseMap(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.isBuildingsEnabled = false
        with(mapHelper) {
            disableAllGestures(googleMap)
            disableMapToolbar(googleMap)
            disableMyLocationButton(googleMap)
        }
    }

    /**
     * Reads the googleMap field, so initialiseMap must have run first; the camera centres on the
     * position at zoom 16.
     */
    private fun moveMapCameraToVehicle(vehiclePosition: GeoPosition) {
        mapHelper.moveCameraToLatLngWithZoom(
            googleMap,
            vehiclePosition,
            PARKING_LEVEL_ZOOM
        )
    }

    fun initialize(parkPosition: GeoPosition) {
        this.parkPosition = parkPosition
        actionInitializeMap.call()
    }

    /**
     * Reached from the overlay tap; it uses the stored parkPosition, so initialize must have run.
     */
    fun onMapClicked() {
        externalAppHelper.sendToMaps(parkPosition)
    }
}
