/*
 * Holds the transmission symbol and icon resource IDs, plus whether card text shows.
 */
package com.dranoza.dranoza.ui.search

data class VehicleCardDetailsViewState(
    val transmissionSymbol: Int,
    val transmissionIcon: Int,
    val showTransmissionText: Boolean = false
)
