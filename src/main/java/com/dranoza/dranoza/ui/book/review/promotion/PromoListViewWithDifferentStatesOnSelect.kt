/*
 * Singleton callback taking two Strings and a Boolean whose invoke body is empty.
 */
package com.dranoza.dranoza.ui.book.review.promotion

internal object PromoListViewWithDifferentStatesOnSelect : Function3<String, String, Boolean, Unit> {
    override fun invoke(
        p1: String,
        p2: String,
        p3: Boolean
    ) {
    }

}
