/*
 * Callback for hosts that need to know when a location dialog closes.
 */
package com.dranoza.dranoza.helpers

interface LocationDialogActionListener {
    fun onLocationDialogDismissed()
}
