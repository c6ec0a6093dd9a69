package com.dranoza.dranoza.ui.book.reviewandreserve

import com.dranoza.dranoza.ui.shared.BottomSheetData

/**
 * Callbacks from the damage protection purchase dialog to its host.
 */
interface DamageProtectionPurchaseHost {
    fun showAccountSuspendedDialog()
    fun showStatusErrorMessage(message: String)
    fun showPreAuthenticationFailureDialog(bottomSheetData : BottomSheetData)
    /**
     * The flag may be false, so a call alone does not mean the purchase succeeded.
     */
    fun onSuccessFullPremiumProtectionPurchase(wasPurchaseSuccessful: Boolean)

}
