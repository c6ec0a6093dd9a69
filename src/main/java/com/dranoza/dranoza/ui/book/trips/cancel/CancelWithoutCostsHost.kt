/*
 * Callback that CancelWithoutCostsDialog invokes on its host from its action.
 */
package com.dranoza.dranoza.ui.book.trips.cancel

interface CancelWithoutCostsHost {
    fun onCancelAnywayButtonClicked()
}
