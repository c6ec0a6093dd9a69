/*
 * Wraps the view model so that a location update can be invoked as a suspending call.
 */
package com.dranoza.dranoza.ui.drive

import android.location.Location

internal class LocationUpdatedHandler(private val viewModel: DriveViewModel) {
    suspend operator fun invoke(location: Location) {
        viewModel.onLocationUpdated(location)
    }
}
