/*
 * Pairs a title and a message as one immutable value compared by content.
 */
package com.dranoza.dranoza.ui.book.review.update

data class UpdateReservationFailedDialogViewState(
    val title: String,
    val message: String
)
