/*
 * Callback that is notified when a reservation update has succeeded.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

interface VehicleActionsListener {
    fun notifyUpdateReservationSuccess()
}
