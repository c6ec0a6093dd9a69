/*
 * Memo field state: text, title, description, error flag, editability and visibility.
 */
package com.dranoza.dranoza.ui.book.review

data class MemoViewState(
    val memoTitle: String = "",
    val memo: String = "",
    val memoInError: Boolean = false,
    val memoDescription: String = "",
    val isMemoEditable: Boolean = true,
    val isMemoVisible: Boolean = true
) {
    companion object {
        /**
         * Shared default: empty texts, no error, editable and visible.
         */
        val EMPTY_STATE = MemoViewState()
    }
}
