/*
 * Details screen state; defaults give blank text, no images, no location-support section, not
 * loading, and a default honk button.
 */
package com.dranoza.dranoza.ui.drive.vehiclelocation

import com.dranoza.dranoza.ui.shared.LocationAndSupportViewState

data class VehicleLocationDetailsViewState(
    val address: String = "",
    val description: String = "",
    val images: List<String> = listOf(),
    val locationSupportViewState: LocationAndSupportViewState? = null,
    val isLoading: Boolean = false,
    val honkButtonState: HonkButtonViewState = HonkButtonViewState()
)
