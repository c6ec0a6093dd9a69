/*
 * Receives the vehicle filter when one is selected.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.model.VehicleFilter

interface VehicleFilterChooserListener {

  fun onVehicleFilterSelected(vehicleFilter: VehicleFilter)
}
