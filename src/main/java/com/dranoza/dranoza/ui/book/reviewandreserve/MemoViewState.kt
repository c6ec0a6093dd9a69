/*
 * Memo section flags and text; the defaults hide the labels, the required notice and the error
 * highlight.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

data class MemoViewState(
    val showMemoLabels: Boolean = false,
    val memoDescription: String = "",
    val showMemoIsRequired: Boolean = false,
    val highlightMemoError: Boolean = false
)
