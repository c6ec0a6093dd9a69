/*
 * Acts as a no-argument callback that asks the wallet view model to refresh.
 */
package com.dranoza.dranoza.ui.account.wallet

private class WalletViewModelShowSystemError(private val viewModel: WalletViewModel) :
    () -> Unit {
    override fun invoke() = viewModel.refresh()
}
