/*
 * Callback for the OK button of the retries-remaining dialog.
 */
package com.dranoza.dranoza.ui.book.dialogs

interface RetriesRemainingDialogHost {
    fun onRetriesRemainingOkClicked()
}
