/*
 * Lists the vehicle actions the drive screen handles, each with its tracking event if it has one.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.tracking.Tracker.TrackableAction.HONK_ACTION
import com.dranoza.dranoza.tracking.Tracker.TrackableAction.LOCK_ACTION
import com.dranoza.dranoza.tracking.Tracker.TrackableAction.UNLOCK_ACTION

enum class VehicleAction(val trackingName: Tracker.TrackableAction?) {
    /**
     * A null trackingName means the action has no tracking event here. START_FLOATING,
     * FIRST_UNLOCK and UNLOCK all map to UNLOCK_ACTION, so that event does not tell them apart.
     */
    SYNC(null),
    START_FLOATING(UNLOCK_ACTION),
    LOCK(LOCK_ACTION),
    FIRST_UNLOCK(UNLOCK_ACTION),
    UNLOCK(UNLOCK_ACTION),
    HONK(HONK_ACTION),
    END(null),
    FLOATING_END(null),
    CONNECT(null),
    NONE(null)
}
