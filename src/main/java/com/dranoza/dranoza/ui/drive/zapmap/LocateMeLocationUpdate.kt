/*
 * Asks the view model to set the current location, passing true.
 */
package com.dranoza.dranoza.ui.drive.zapmap

internal class LocateMeLocationUpdate(
    private val viewModel: ZapmapViewModel
) {
    suspend fun run() {
        viewModel.setCurrentLocation(true)
    }
}
