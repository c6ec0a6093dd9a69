/*
 * Callbacks through which the confirmation dialog hands view-model results, messages and errors to
 * the screen that hosts it.
 */
package com.dranoza.dranoza.ui.account.waivers

import androidx.annotation.StringRes
import com.dranoza.dranoza.ui.shared.BottomSheetData

interface DamageProtectionConfirmationDialogListener {
    fun resetSelectedWaiver()
    fun refreshSelectedWaiver()
    fun showUpdateWaiverPlanMessage(@StringRes resId: Int)
    fun showAccountSuspendedDialog()
    fun showPreAuthFailureBottomSheet(data: BottomSheetData)
    fun showStatusErrorMessage(message: String)
}
