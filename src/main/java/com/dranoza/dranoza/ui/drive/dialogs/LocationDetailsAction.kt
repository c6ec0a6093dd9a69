/*
 * Actions the location sheet reports to its host; only the clipboard action carries the address.
 */
package com.dranoza.dranoza.ui.drive.dialogs

sealed interface LocationDetailsAction {
    object ViewDetailsAction : LocationDetailsAction
    object OpenMapAction : LocationDetailsAction
    data class ClipboardAction(val address: String) : LocationDetailsAction
}
