/*
 * Maps a vehicle's transmission string to the resource IDs and the text flag that a search card
 * displays. convert runs three separate lookups on the same string. The text flag reuses the two
 * public lookups, so all three results stay consistent with each other.
 */
package com.dranoza.dranoza.ui.search

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Vehicle

class VehicleCardDetailsViewStateConverter {
    fun convert(vehicle: Vehicle) : VehicleCardDetailsViewState {
        val transmissionIcon = getTransmissionIcon(vehicle.transmission)
        val transmissionSymbol = getTransmissionSymbol(vehicle.transmission)
        val showTransmissionText = getShowTransmissionText(vehicle.transmission)

        return VehicleCardDetailsViewState(transmissionSymbol, transmissionIcon, showTransmissionText)
    }

    @DrawableRes
    fun getTransmissionIcon(transmission: String): Int {
        // Matching is exact and case-sensitive, so "Automatic" or an unknown value falls to else
        // and yields 0, meaning no resource.
        return when(transmission) {
            "automatic" -> R.drawable.ic_auto_transmission
            "manual" -> R.drawable.ic_feature_transmission_type_manual
            else -> 0
        }
    }

    @StringRes
    fun getTransmissionSymbol(transmission: String): Int {
        return when(transmission) {
            "automatic" -> R.string.automatic_transmission_symbol
            "manual" -> R.string.manual_transmission_symbol
            else -> 0
        }
    }

    private fun getShowTransmissionText(transmission: String): Boolean {
        // True only for exactly "automatic" or "manual"; for example, "cvt" gives 0 and 0 from the
        // two lookups, so the result is false.
        return getTransmissionSymbol(transmission) != 0 && getTransmissionIcon(transmission) != 0
    }
}
