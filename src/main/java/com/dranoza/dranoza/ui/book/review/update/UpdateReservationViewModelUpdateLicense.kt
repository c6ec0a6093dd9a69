/*
 * Internal shortcut firing the license update action via onUpdateLicenseButtonClicked.
 */
package com.dranoza.dranoza.ui.book.review.update

internal fun UpdateReservationViewModel.runUpdateLicenseClick() {
    onUpdateLicenseButtonClicked()
}
