/*
 * Callback contract for a host told when the user dismisses a dialog.
 */
package com.dranoza.dranoza.ui.shared

interface DialogHost {
    fun dialogDismissedByUser()
}
