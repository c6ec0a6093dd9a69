/*
 * Callbacks the host activity receives from the two buttons of ActivateZipcardDialog.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

interface ActivateZipcardDialogHost{
    fun onActivateZipcardActivateButtonClicked()
    fun onActivateZipcardDismissButtonClicked()
}
