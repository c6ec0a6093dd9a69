/*
 * Builds string-keyed attribute maps for analytics events from a driver account, a trip, or
 * first-drive education screen details. Keys are fixed display labels; values in the account and
 * trip maps may be null, while the education map holds only strings.
 */
package com.dranoza.dranoza.tracking

import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.Trip

fun DriverAccount.accountAttributeMap(): Map<String, Any?> {
    return mapOf(
        "Account Id" to id,
        "Account Status" to status,
        "Payment Clear Pending" to paymentClearPending,
        "Owner" to isOwner,
        "Admin" to isAdmin
    )
}

fun Trip.tripAttributeMap(): Map<String, Any?> {
    return mapOf(
        "Trip Type" to serviceTypeName,
        "Reservation ID" to reservationId,
        "Vehicle ID" to vehicle.id,
        "Location In Comms" to endLocation().inCommunications
    )
}

fun firstDriveEducationAttributeMap(
    version: String,
    screen: String,
    timeViewed: String
): Map<String, String> {
    return mapOf(
        "Version" to version,
        "Screen" to screen,
        "Time Viewed" to timeViewed
    )
}
