/*
 * Internal shortcut that opens a promotion link through openCustomTabsUrl.
 */
package com.dranoza.dranoza.ui.book.review.update

internal fun UpdateReservationViewModel.openPromotionUrl(url: String) {
    openCustomTabsUrl(url)
}
