package com.dranoza.dranoza.widgets.parkingrules

/**
 * A screen that can show the parking rules of the member's home zone (e.g. from a trip card).
 */
interface ParkingRulesDisplay {
    fun displayParkingRules()
}
