/*
 * Immutable screen state, whose defaults hide the change-car button and leave both texts empty.
 */
package com.dranoza.dranoza.ui.drive.latereturn.changeorcanceltrip

data class ChangeCarOrCancelTripViewState(
        val isChangeCarButtonVisible: Boolean = false,
        val isLoading: Boolean = false,
        val titleMessage: String = "",
        val descriptionMessage: String = "",
)
