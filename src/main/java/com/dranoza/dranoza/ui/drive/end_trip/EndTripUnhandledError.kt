/*
 * Result code and message posted for an unhandled end-trip failure.
 */
package com.dranoza.dranoza.ui.drive.end_trip

data class EndTripUnhandledError(
    val resultCode: Int = -1,
    val message: String = "",
)
