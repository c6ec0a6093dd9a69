/*
 * Holds memo field display flags and text, all defaulting to hidden or empty.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

data class MemoViewState(
    val showMemoLabels: Boolean = false,
    val memoDescription: String = "",
    val showMemoIsRequired: Boolean = false,
    val highlightMemoError: Boolean = false,
)
