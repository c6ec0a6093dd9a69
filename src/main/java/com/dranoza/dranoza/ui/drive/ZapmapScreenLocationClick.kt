/*
 * Location-click handler that stores the clicked location, toggles the chargers sheet, switches
 * the screen to CHARGERS and returns whatever the wrapped direction callback returns for that
 * location's id.
 */
package com.dranoza.dranoza.ui.drive

import androidx.compose.runtime.MutableState

import com.dranoza.dranoza.model.ChargerLocation

internal class ZapmapScreenLocationClick(
    private val onDirectionClick: (String) -> Boolean,
    private val selectedLocation: MutableState<ChargerLocation?>,
    private val chargersSheetVisible: MutableState<Boolean>,
    private val screenState: MutableState<ZapmapScreenState>,
) : (ChargerLocation) -> Boolean {
    override fun invoke(it: ChargerLocation): Boolean {
        selectedLocation.value = it
        // The flag is toggled, not set: true becomes false and false becomes true.
        chargersSheetVisible.value = !chargersSheetVisible.value
        screenState.value = ZapmapScreenState.CHARGERS
        return onDirectionClick(it.locationId)
    }
}
