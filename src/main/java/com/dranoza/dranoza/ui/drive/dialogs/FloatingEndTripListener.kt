/*
 * A host implements this to receive a request to end a floating trip.
 */
package com.dranoza.dranoza.ui.drive.dialogs

interface FloatingEndTripListener {
    fun onFloatingEndTripRequested()
}
