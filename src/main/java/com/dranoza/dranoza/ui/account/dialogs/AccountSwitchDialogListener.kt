/*
 * Callback that the dialog's host implements to receive the chosen driver account and its
 * affiliate.
 */
package com.dranoza.dranoza.ui.account.dialogs

import com.dranoza.dranoza.model.Affiliate
import com.dranoza.dranoza.model.DriverAccount

interface AccountSwitchDialogListener {
    fun showSelectedAccountAndAffiliate(account: DriverAccount, affiliate: Affiliate)
}
