/*
 * Acts as a no-argument callback that closes the wallet view model's actions sheet.
 */
package com.dranoza.dranoza.ui.account.wallet

private class WalletViewModelShowNoInternetConnectionSheet(private val viewModel: WalletViewModel) :
    () -> Unit {
    override fun invoke() = viewModel.closeActionsSheet()
}
