/*
 * Holds one whole snapshot of what the map screen shows, and is marked Serializable so it can be
 * written out as one object.
 */
package com.dranoza.dranoza.ui.drive

import com.google.android.gms.maps.model.LatLng
import com.dranoza.dranoza.model.ChargerLocation
import java.io.Serializable

data class ZapmapViewState(
    val cameraPosition: CameraPoint?,
    val locateMeState: Boolean,
    val myLocation: LatLng?,
    val selectedChargerLocation: ChargerLocation?,
    val selectedCharger: ChargerLocation.Chargers.ChargerDetails?,
    val locationDetails: List<LocationDetailState>?,
    val savedLocation: List<SavedLocation>?,
    val selectedFilters: List<SelectedFilter>?,
    val isLoading: Boolean = false,
    val chargingState: ChargingState,
) : Serializable
