/*
 * Callback that the hosting activity implements to hear that the user chose to update anyway.
 */
package com.dranoza.dranoza.ui.book.update

interface UpdateWithoutCostsDialogHost {
    fun onUpdateAnywayClicked()
}
