/*
 * Charging stages in declaration order: idle, start requested, charging, stop requested.
 */
package com.dranoza.dranoza.ui.drive.zapmap

enum class ChargingProgress {
    IDLE, START_INITIATED, CHARGING_IN_PROGRESS, STOP_INITIATED
}
