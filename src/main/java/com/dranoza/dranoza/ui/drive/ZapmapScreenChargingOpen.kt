/*
 * Opens the charging view by writing three shared states: it clears the selected charger, sets the
 * charging-view flag to true and sets the screen state to CHARGING.
 */
package com.dranoza.dranoza.ui.drive

import androidx.compose.runtime.MutableState

import com.dranoza.dranoza.model.ChargerLocation

internal class ZapmapScreenChargingOpen(
    private val selectedCharger: MutableState<ChargerLocation.Chargers.ChargerDetails?>,
    private val chargingViewVisible: MutableState<Boolean>,
    private val screenState: MutableState<ZapmapScreenState>,
) : () -> Unit {
    override fun invoke() {
        selectedCharger.value = null
        chargingViewVisible.value = true
        screenState.value = ZapmapScreenState.CHARGING
    }
}
