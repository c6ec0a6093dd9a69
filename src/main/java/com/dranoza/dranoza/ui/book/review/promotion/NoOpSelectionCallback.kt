/*
 * Supplies a shared promo selection callback that ignores all three arguments.
 */
package com.dranoza.dranoza.ui.book.review.promotion

internal object NoOpSelectionCallback : (String, String, Boolean) -> Unit {
    override fun invoke(promoCode: String, event: String, selected: Boolean) {
        // NOOP
    }
}
