/*
 * Closes the charging view: it switches the shared screen state back to CHARGERS and sets the
 * charging-view flag to false.
 */
package com.dranoza.dranoza.ui.drive

import androidx.compose.runtime.MutableState

internal class ZapmapScreenChargingClose(
    private val screenState: MutableState<ZapmapScreenState>,
    private val chargingViewVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        screenState.value = ZapmapScreenState.CHARGERS
        chargingViewVisible.value = false
    }
}
