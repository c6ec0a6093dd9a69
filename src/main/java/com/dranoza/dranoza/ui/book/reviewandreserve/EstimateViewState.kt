/*
 * Input to EstimateDetailsView.update: ordered rows, a preformatted total, and an optional extra
 * row.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

data class EstimateViewState(
    val lineItems: List<EstimateViewStateLineItem>,
    val total: String,
    val informationLine: InformationLineViewState? = null
)
