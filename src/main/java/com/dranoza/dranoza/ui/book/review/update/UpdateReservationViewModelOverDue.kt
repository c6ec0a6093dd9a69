/*
 * Internal shortcut posting the overdue balance navigation via onOverDueButtonClicked.
 */
package com.dranoza.dranoza.ui.book.review.update

internal fun UpdateReservationViewModel.runOverDueClick() {
    onOverDueButtonClicked()
}
