/*
 * Immutable state for a filter panel with three options, each checkable and enableable, plus a
 * fuel-level range.
 */
package com.dranoza.dranoza.ui.search

data class FlexFilterViewState(
    val visible: Boolean = false,
    val expanded: Boolean = false,
    val header: String = "",
    val autoElectricChecked: Boolean = true,
    val autoFuelChecked: Boolean = true,
    val manualFuelChecked: Boolean = true,
    val autoElectricEnabled: Boolean = true,
    val autoFuelEnabled: Boolean = true,
    val manualFuelEnabled: Boolean = true,
    val minFuelLevel: Int = 0,
    val maxFuelLevel: Int = 100
) {
    /**
     * Computed in the constructor, so copy() recomputes it; the defaults give "0 – 100%".
     */
    val fuelChargeText: String = "$minFuelLevel – $maxFuelLevel%"
}
