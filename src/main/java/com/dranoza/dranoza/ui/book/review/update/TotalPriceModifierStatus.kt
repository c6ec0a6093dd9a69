/*
 * Lists the total price modifier states; the banner defaults to UNAVAILABLE.
 */
package com.dranoza.dranoza.ui.book.review.update

enum class TotalPriceModifierStatus {
    CURRENT,
    PREVIOUS,
    NEW,
    UNAVAILABLE
}
