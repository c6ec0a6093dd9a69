package com.dranoza.dranoza.ui.architecture

import androidx.fragment.app.FragmentManager
import com.dranoza.dranoza.ui.shared.AlertActionType
import com.dranoza.dranoza.ui.shared.AlertDialogData
import com.dranoza.dranoza.ui.shared.AlertDialogFragment
import com.dranoza.dranoza.ui.shared.AlertDialogHost

/**
 * Tracks at most one alert dialog and the data whose actions its buttons run.
 */
class AlertDialogHostDelegate : AlertDialogHost {
    override var alertDialog: AlertDialogFragment? = null
    private var alertData: AlertDialogData? = null

    private fun invokeAlertAction(action: (() -> Unit)?) {
        alertData = null
        alertDialog = null
        action?.invoke()
    }

    override fun alertAction(actionType: AlertActionType) {
        when (actionType) {
            // Does nothing when no alert is tracked. The state is cleared before the action runs,
            // so a repeated call does nothing and an alert the action shows stays tracked.
            AlertActionType.CONFIRM -> alertData?.let { invokeAlertAction(it.confirmAction) }
            AlertActionType.CANCEL -> alertData?.let { invokeAlertAction(it.cancelAction) }
            AlertActionType.DISMISS -> alertData?.let { invokeAlertAction(it.onDismissAction) }
        }
    }

    override fun dismissAlert() {
        alertDialog?.dismissAllowingStateLoss()
        alertData = null
        alertDialog = null
    }

    override fun showAlert(data: AlertDialogData, fragmentManager: FragmentManager) {
        // The previous dialog is closed before it is replaced.
        alertDialog?.dismiss()
        alertDialog = AlertDialogFragment.showAlert(data, fragmentManager)
        alertData = data
    }

}
