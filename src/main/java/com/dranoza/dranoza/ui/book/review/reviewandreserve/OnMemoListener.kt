/*
 * Callback that MemoRequiredDialog invokes on its host when its action runs.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve

interface OnMemoListener {
    fun onDialogDismissed()
}
