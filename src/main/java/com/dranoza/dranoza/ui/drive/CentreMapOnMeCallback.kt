/*
 * Forwards a position, which may be null, to the view model's centreMapAction through postValue.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.GeoPosition

class CentreMapOnMeCallback(private val model: DriveFragmentViewModel)
    : (GeoPosition?) -> Unit {
    override fun invoke(position: GeoPosition?) {
        model.centreMapAction.postValue(position)
    }
}
