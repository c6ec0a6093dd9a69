/*
 * Data class of three flags, compared by value, tagging a cost line item.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve

data class CostLineItemModifierFlags(
    val isFromTotalPriceModifier: Boolean,
    val isFromCoupon: Boolean,
    val isFromYoungFee: Boolean
)
