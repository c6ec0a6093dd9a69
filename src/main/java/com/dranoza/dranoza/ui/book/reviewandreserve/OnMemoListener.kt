/*
 * Callback that the memo dialog's host activity implements to learn that the dialog was acted on.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

interface OnMemoListener {
    fun onDialogDismissed()
}
