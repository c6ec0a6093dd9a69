/*
 * Holds the shared dependencies as a singleton and builds a new VehicleInteractionTracker for each
 * interaction, joining them with the per-call trackable action, vehicle action and trip. A fresh
 * instance per call keeps each interaction's mutable results separate.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.drive.VehicleAction
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VehicleInteractionTrackerFactory @Inject constructor(
    private val tracker: Tracker,
    private val timeHelper: TimeHelper,
    private val driverRepository: DriverRepository,
    private val registrationCredentialsHelper: RegistrationCredentialsHelper,
    private val bleHelper: BleHelper
) {
    /**
     * trackableAction becomes the name of the event that done() sends, and it also decides the
     * First Unlock attribute.
     */
    fun makeVehicleInteractionTracker(
        trackableAction: Tracker.TrackableAction,
        vehicleAction: VehicleAction,
        trip: Trip
    ): VehicleInteractionTracker {
        return VehicleInteractionTracker(
            tracker,
            trackableAction,
            vehicleAction,
            trip,
            timeHelper,
            driverRepository,
            registrationCredentialsHelper,
            bleHelper
        )
    }
}
