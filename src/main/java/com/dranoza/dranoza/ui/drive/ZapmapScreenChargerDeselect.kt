/*
 * Deselect action that clears the shared selected-charger state to null; it changes no other state
 * and calls nothing else.
 */
package com.dranoza.dranoza.ui.drive

import androidx.compose.runtime.MutableState

import com.dranoza.dranoza.model.ChargerLocation

internal class ZapmapScreenChargerDeselect(
    private val selectedCharger: MutableState<ChargerLocation.Chargers.ChargerDetails?>,
) : () -> Unit {
    override fun invoke() {
        selectedCharger.value = null
    }
}
