/*
 * Holds the charging sheet's fields as display strings, all empty by default.
 */
package com.dranoza.dranoza.ui.drive.zapmap

data class ChargingSheetViewState(
    val chargerId: String = "",
    val power: String = "",
    val timeCharging: String = "",
    val carCharge: String = ""
)
