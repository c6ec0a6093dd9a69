/*
 * Adapts the view model's closeActionsSheet call into a no-argument Function0 callback.
 */
package com.dranoza.dranoza.ui.account.wallet

private class CloseActionsSheetCallback(private val model: WalletViewModel) : Function0<Unit> {
    override fun invoke(): Unit = model.closeActionsSheet()
}
