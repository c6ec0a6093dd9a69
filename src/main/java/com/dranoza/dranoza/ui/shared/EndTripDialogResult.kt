/*
 * Closed set of the two outcomes of an end-trip dialog.
 */
package com.dranoza.dranoza.ui.shared

sealed class EndTripDialogResult {
    object EndTripEndConfirmed: EndTripDialogResult()
    object EndTripEndCancelled: EndTripDialogResult()
}
