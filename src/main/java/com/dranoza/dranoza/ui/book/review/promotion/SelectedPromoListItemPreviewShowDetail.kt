/*
 * A shared no-argument callback whose invoke does nothing and returns Unit.
 */
package com.dranoza.dranoza.ui.book.review.promotion

internal object SelectedPromoListItemPreviewShowDetail : Function0<Unit> {
    override fun invoke() {
    }
}
