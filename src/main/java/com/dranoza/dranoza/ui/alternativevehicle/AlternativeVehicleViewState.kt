/*
 * Immutable screen state, replaced by copy on each change.
 */
package com.dranoza.dranoza.ui.alternativevehicle

import com.dranoza.dranoza.model.Location

/**
 * The defaults give an empty, non-loading screen with no locations and the switch button hidden.
 */
data class AlternativeVehicleViewState(
    val header: String = "",
    val message: String = "",
    val loading: Boolean = false,
    val currencyIso: String = "",
    val creditAmount: Float = 0.0f,
    val numberOfVehiclesMessage: String = "",
    val locations: List<Location> = emptyList(),
    val showSwitchButton: Boolean = false
)
