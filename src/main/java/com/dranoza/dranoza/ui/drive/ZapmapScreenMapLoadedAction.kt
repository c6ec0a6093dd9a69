/*
 * Map-loaded action that sets the shared loaded flag to true and then calls the optional callback;
 * a null callback is skipped.
 */
package com.dranoza.dranoza.ui.drive

import androidx.compose.runtime.MutableState

internal class ZapmapScreenMapLoadedAction(
    private val onMapLoaded: (() -> Unit)?,
    private val isMapLoaded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isMapLoaded.value = true
        onMapLoaded?.invoke()
    }
}
