/*
 * Singleton no-argument callback whose invoke has an empty body and returns Unit.
 */
package com.dranoza.dranoza.ui.book.review.promotion

internal object PromoListItemPreviewWithoutDescriptionAndDateShowDetail : Function0<Unit> {
    override fun invoke() {
    }

}
