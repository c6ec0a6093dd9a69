/*
 * Used as a position callback, it posts each position it receives to the view model's
 * centreMapAction.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.GeoPosition

class CentreMapOnMePositionHandler(private val viewModel: DriveViewModel) : Function1<GeoPosition, Unit> {
    override fun invoke(position: GeoPosition) {
        viewModel.centreMapAction.postValue(position)
    }
}
