/*
 * Holds the map screen's whole UI state as one immutable value. Its defaults describe the starting
 * screen: the locations view, with no camera position, location or selection, a start charging
 * button, all tooltips and confirmations hidden and the close button shown.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import com.google.android.gms.maps.model.LatLng
import com.dranoza.dranoza.model.ChargerLocation
import java.io.Serializable

/**
 * Being a data class, each change is made with copy(), and equality compares every field,
 * including the nested charging sheet state.
 */
data class ZapmapViewState(
    val screenState: ZapmapScreenState = ZapmapScreenState.LOCATIONS,
    val cameraPosition: CameraPoint? = null,
    val locateMeState: Boolean = false,
    val myLocation: LatLng? = null,
    val selectedChargerLocation: ChargerLocation? = null,
    val selectedCharger: ChargerLocation.Chargers.ChargerDetails? = null,
    val locationDetails: List<LocationDetailState>? = null,
    val savedLocation: List<SavedLocation>? = null,
    val selectedFilters: List<SelectedFilter>? = null,
    val isLoading: Boolean = false,
    val chargingButtonState: ChargingButtonState = ChargingButtonState.START,
    val activeChargerId: String? = null,
    val showEvChargingTooltip: Boolean = false,
    val showLocationDetailsTooltip: Boolean = false,
    val showConfirmCharger: Boolean = false,
    val showConfirmStopCharging: Boolean = false,
    val showCloseBottomSheet: Boolean = true,
    val chargingState: ChargingSheetViewState = ChargingSheetViewState(),
    val showStopChargingTooltip: Boolean = false,
) : Serializable
