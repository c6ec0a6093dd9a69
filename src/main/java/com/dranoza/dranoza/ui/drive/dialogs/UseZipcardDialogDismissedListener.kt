package com.dranoza.dranoza.ui.drive.dialogs

/**
 * Implemented by the fragment that shows [UseZipcardDialogFragment]; called when the member taps
 * OK, before the dialog closes.
 */
interface UseZipcardDialogDismissedListener {
    fun useZipcardDialogDismissed()
}
