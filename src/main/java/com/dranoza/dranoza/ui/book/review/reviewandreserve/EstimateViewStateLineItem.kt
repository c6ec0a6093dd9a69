/*
 * Describes one row of a cost estimate, holding costs as display text rather than numbers.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve

/**
 * Child rows nest through estimateViewStateLineItems, which defaults to empty, making a row with
 * no children a leaf.
 */
data class EstimateViewStateLineItem(
    val description: String,
    val cost: CharSequence,
    val undiscountedCost: CharSequence? = null,
    val showInfo: Boolean = false,
    val showUndiscounted: Boolean = false,
    val estimateViewStateLineItems: List<EstimateViewStateLineItem> = listOf(),
    val type: CostLineItemType = CostLineItemType.UNKNOWN
)
