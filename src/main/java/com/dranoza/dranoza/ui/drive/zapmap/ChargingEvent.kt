/*
 * Lists the three charging actions: start, stop and completion of charging.
 */
package com.dranoza.dranoza.ui.drive.zapmap

enum class ChargingEvent {
    START_CHARGING, STOP_CHARGING, DONE_CHARGING
}
