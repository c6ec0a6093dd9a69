package com.dranoza.dranoza.ui.alternativevehicle

import com.dranoza.dranoza.model.Vehicle

interface AlternativeVehicleSelectedListener {
    /**
     * Reports the chosen vehicle with its position among totalItems entries.
     */
    fun onVehicleSelected(selectedVehicle: Vehicle, vehiclePosition: Int, totalItems: Int)
}
