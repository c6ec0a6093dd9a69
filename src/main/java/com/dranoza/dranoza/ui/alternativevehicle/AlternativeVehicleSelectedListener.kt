package com.dranoza.dranoza.ui.alternativevehicle

import com.dranoza.dranoza.model.Vehicle

interface AlternativeVehicleSelectedListener {
    /**
     * Reports the chosen vehicle with its list position and the previously selected position.
     */
    fun onVehicleSelected(vehicle: Vehicle?, position: Int, selectedPosition: Int)
}
