package com.dranoza.dranoza.ui.book.update

/**
 * Holder for view state relating to a failed update reservation dialog.
 *
 * @property title The title of the dialog.
 * @property message The message details conveyed by the dialog.
 */
data class UpdateReservationFailedDialogViewState(
    val title: String,
    val message: String
)
