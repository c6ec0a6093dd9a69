/*
 * Internal shortcut opening the payment update screen via onUpdateCardButtonClicked.
 */
package com.dranoza.dranoza.ui.book.review.update

internal fun UpdateReservationViewModel.runUpdateCardClick() {
    onUpdateCardButtonClicked()
}
