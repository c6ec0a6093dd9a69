/*
 * One estimate row. When showUndiscounted is true, undiscountedCost must not be null, and showInfo
 * has no effect.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

data class EstimateViewStateLineItem(
    val description: String,
    val cost: String,
    val undiscountedCost: String? = null,
    val showInfo: Boolean = false,
    val showUndiscounted: Boolean = false
)
