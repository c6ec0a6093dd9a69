/*
 * Internal shortcut that opens the daily rate policy via showDailyRatePolicy.
 */
package com.dranoza.dranoza.ui.book.review.update

internal fun UpdateReservationViewModel.runShowDailyRatePolicy() {
    showDailyRatePolicy()
}
