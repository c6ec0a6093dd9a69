/*
 * Holds the dialog's loading flag and price text, defaulting to not loading and no text.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve.protectionoptions

data class ALIConfirmationViewState(
    val loading: Boolean = false,
    val tripRateText: String = ""
)
