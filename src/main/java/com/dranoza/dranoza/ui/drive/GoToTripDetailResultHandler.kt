/*
 * Hands each TripDetailResult, unchanged, to the view model's handleTripDetailResult when invoked
 * as a callback.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.api.repositories.TripDetailResult

class GoToTripDetailResultHandler(
    private val receiver: DriveFragmentViewModel
) : (TripDetailResult) -> Unit {
    override fun invoke(result: TripDetailResult) {
        receiver.handleTripDetailResult(result)
    }
}
