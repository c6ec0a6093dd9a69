/*
 * Sets the default flex filter: every transmission selected, fuel level 0.0 to 1.0.
 */
@file:JvmName("FlexFilterKt")

package com.dranoza.dranoza.ui.search

val DEFAULT_FLEX_FILTER = FlexFilter(
    autoElectric = true,
    autoFuel = true,
    manualFuel = true,
    fuelLevelMin = 0.0f,
    fuelLevelMax = 1.0f
)
