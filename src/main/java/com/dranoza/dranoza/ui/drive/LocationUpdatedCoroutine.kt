/*
 * Forwards each received location to the view model's onLocationUpdated and adds no logic of its
 * own.
 */
package com.dranoza.dranoza.ui.drive

import android.location.Location

class LocationUpdatedCoroutine(private val viewModel: DriveFragmentViewModel) {
    suspend operator fun invoke(location: Location) {
        viewModel.onLocationUpdated(location)
    }
}
