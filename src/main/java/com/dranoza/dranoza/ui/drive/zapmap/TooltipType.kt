/*
 * Enumerates three tooltip kinds that callers can switch on.
 */
package com.dranoza.dranoza.ui.drive.zapmap

enum class TooltipType {
    LOCATION_DETAILS,
    EV_CHARGING_EXIT,
    EV_STOP_CHARGING,
}
