package com.dranoza.dranoza.model

/**
 * Something whose id and name are sent with tracking events.
 */
interface Trackable {
    val trackingId: String
    val trackingName: String
}
