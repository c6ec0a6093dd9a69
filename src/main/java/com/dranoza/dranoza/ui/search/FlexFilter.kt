/*
 * Describes the flex search filter: three transmission flags plus a fuel-level range given as a
 * minimum and maximum float, and Serializable as a whole.
 */
package com.dranoza.dranoza.ui.search

import java.io.Serializable

data class FlexFilter(
    val autoElectric: Boolean,
    val autoFuel: Boolean,
    val manualFuel: Boolean,
    val fuelLevelMin: Float,
    val fuelLevelMax: Float
) : Serializable {
    /**
     * Returns a new instance through copy and leaves the receiver unchanged.
     */
    fun withTransmissionFilter(
        autoElectric: Boolean,
        autoFuel: Boolean,
        manualFuel: Boolean
    ): FlexFilter {
        // Fuel level range is kept as it is
        return copy(
            autoElectric = autoElectric,
            autoFuel = autoFuel,
            manualFuel = manualFuel
        )
    }
}
