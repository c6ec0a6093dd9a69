/*
 * Callback that runs one of three WalletViewModel actions on a captured payment option, chosen by
 * classId.
 */
package com.dranoza.dranoza.ui.account.wallet

private class WalletViewModelPaymentOptionAction(
    private val model: WalletViewModel,
    private val option: PaymentOption,
    private val classId: Int
) : Function0<Unit> {
    // classId selects which action this shared callback runs
    override fun invoke(): Unit = when (classId) {
        0 -> model.launchUpdatePrimaryPaymentMethod(option)
        // Every classId except 0 and 1 falls through to checkPrimaryforRemoveBillingOption.
        1 -> model.launchConfirmRemoveBillingOption(option)
        else -> model.checkPrimaryforRemoveBillingOption(option)
    }
}
