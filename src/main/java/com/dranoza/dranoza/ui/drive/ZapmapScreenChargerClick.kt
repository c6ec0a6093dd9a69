/*
 * Charger-click handler that records the clicked charger in a shared Compose state and then
 * forwards it to the wrapped callback.
 */
package com.dranoza.dranoza.ui.drive

import androidx.compose.runtime.MutableState

import com.dranoza.dranoza.model.ChargerLocation

internal class ZapmapScreenChargerClick(
    private val onChargerClick: (ChargerLocation.Chargers.ChargerDetails) -> Unit,
    private val selectedCharger: MutableState<ChargerLocation.Chargers.ChargerDetails?>,
) : (ChargerLocation.Chargers.ChargerDetails) -> Unit {
    override fun invoke(it: ChargerLocation.Chargers.ChargerDetails) {
        // This is set before the callback runs, so a callback that reads selectedCharger already
        // sees this charger.
        selectedCharger.value = it
        onChargerClick(it)
    }
}
