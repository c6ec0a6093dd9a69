/*
 * Receives the cancel-trip answer: true for yes, false for no.
 */
package com.dranoza.dranoza.ui.book.trips.cancel

interface ConfirmCancelTripDialogListener {
    fun cancelTripConfirmed(confirmed: Boolean)
}
