/*
 * Callback that UpdateWithoutCostsDialog fires when its update-anyway button is pressed.
 */
package com.dranoza.dranoza.ui.book.review.update

interface UpdateWithoutCostsDialogHost {
    fun onUpdateAnywayClicked()
}
