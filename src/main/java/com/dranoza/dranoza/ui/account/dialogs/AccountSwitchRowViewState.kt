/*
 * Describes one row in the account switch list: an account paired with one affiliate, the name to
 * show, and whether the row is selected.
 */
package com.dranoza.dranoza.ui.account.dialogs

import com.dranoza.dranoza.helpers.UniqueId
import com.dranoza.dranoza.model.Affiliate
import com.dranoza.dranoza.model.DriverAccount

data class AccountSwitchRowViewState(
    val affiliateName: String,
    val driverAccount: DriverAccount,
    val affiliate: Affiliate,
    val isSelected: Boolean,
    val affiliateNameIsVisible: Boolean,
) : UniqueId {
    /**
     * Joins the affiliate name and account id with no separator, so rows of one account stay
     * distinct only while their affiliate names differ.
     */
    override val uniqueId: String
        get() = "${this@AccountSwitchRowViewState.affiliateName}${this@AccountSwitchRowViewState.driverAccount.id}"
}
