/*
 * Public shortcut that also forwards to onUpdateCardButtonClicked.
 */
package com.dranoza.dranoza.ui.book.review.update

fun UpdateReservationViewModel.runUpdateCardClickSecond() {
    onUpdateCardButtonClicked()
}
