/*
 * Outcome of cancelling a trip: success with an optional applied credit, or a failure reason.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.ui.drive.cancel.AppliedCredit

sealed class CancelTripResult {
    data class Success(val appliedCredit: AppliedCredit?) : CancelTripResult()
    data class Failure(val reason: String) : CancelTripResult()
}
