/*
 * Contract an activity implements to receive RefreshDriverDialog's retry tap.
 */
package com.dranoza.dranoza.ui.account

interface RefreshDriverDialogHost {
    fun onTryAgainButtonClicked()
}
