/*
 * Callback by which a tooltip alert reports dismissal of a fragment.
 */
package com.dranoza.dranoza.ui.book.dialogs

import androidx.fragment.app.Fragment

interface AccountTooltipAlertListener {

    fun onAccountTooltipAlertDismiss(fragment: Fragment)
}
