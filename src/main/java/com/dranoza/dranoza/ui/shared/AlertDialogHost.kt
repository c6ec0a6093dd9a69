/*
 * Contract for a component that keeps one nullable alert dialog and shows, dismisses and handles
 * its actions.
 */
package com.dranoza.dranoza.ui.shared

import androidx.fragment.app.FragmentManager

interface AlertDialogHost {

    var alertDialog: AlertDialogFragment?

    fun showAlert(data: AlertDialogData, fragmentManager: FragmentManager)

    fun dismissAlert()

    fun alertAction(actionType: AlertActionType)
}
