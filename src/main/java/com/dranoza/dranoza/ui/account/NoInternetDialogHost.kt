/*
 * The dialog's host implements this to receive retry requests from the button or from cancelling.
 */
package com.dranoza.dranoza.ui.account

interface NoInternetDialogHost {
    fun onTryAgainClicked()
}
