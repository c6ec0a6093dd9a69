package com.dranoza.dranoza.tracking

import com.dranoza.dranoza.model.Trip
import javax.inject.Inject
import javax.inject.Singleton

/**
 * This class just stores the detail for the latest trip
 */
@Singleton
class LatestTripHolder @Inject constructor() {
    /**
     * Null means no latest trip, and the reservation params then report NOT_AVAILABLE.
     */
    private var latestTrip: Trip? = null

    fun getLatestTrip(): Trip? = latestTrip

    fun setLatestTrip(latestTrip: Trip?) {
        this.latestTrip = latestTrip
    }
}
