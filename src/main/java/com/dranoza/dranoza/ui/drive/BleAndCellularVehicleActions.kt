/*
 * Keeps the current trip and a single listener in one app-wide instance, and forwards
 * reservation-update success to that listener while one is set.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ble.BleRide
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleActionsListener
import javax.inject.Inject
import javax.inject.Singleton

@Deprecated("")
@Singleton
class BleAndCellularVehicleActions @Inject constructor(
    private val bleRide: BleRide
) {

    private var trip: Trip? = null
    private var listener: VehicleActionsListener? = null

    fun start(trip: Trip) {
        this.trip = trip
    }

    /**
     * A null trip leaves both the stored trip and the listener unchanged.
     */
    fun resume(trip: Trip?, listener: VehicleActionsListener?) {
        trip?.let { setListenerForTrip(it, listener) }
    }

    /**
     * Drops only the listener; the trip stays stored.
     */
    fun suspend() {
        listener = null
    }

    fun onUpdateReservationSuccess() {
        listener?.notifyUpdateReservationSuccess()
    }

    /**
     * Clears the local trip first, then suspends while BleRide clears its own.
     */
    suspend fun clearTrip() {
        trip = null
        bleRide.clearTrip()
    }

    fun setListenerForTrip(trip: Trip?, listener: VehicleActionsListener?) {
        this.trip = trip
        this.listener = listener
    }
}
