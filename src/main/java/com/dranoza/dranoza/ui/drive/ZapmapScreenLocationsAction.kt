/*
 * Locations action that toggles the chargers-sheet flag and sets the screen state to LOCATIONS, so
 * each call flips the flag.
 */
package com.dranoza.dranoza.ui.drive

import androidx.compose.runtime.MutableState

internal class ZapmapScreenLocationsAction(
    private val chargersSheetVisible: MutableState<Boolean>,
    private val screenState: MutableState<ZapmapScreenState>,
) : () -> Unit {
    override fun invoke() {
        chargersSheetVisible.value = !chargersSheetVisible.value
        screenState.value = ZapmapScreenState.LOCATIONS
    }
}
