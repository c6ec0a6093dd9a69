package com.dranoza.dranoza.ui.account.wallet

private class WalletViewModelAction(
    private val model: WalletViewModel,
    private val classId: Int
) : Function0<Unit> {
    // classId selects which action this shared callback runs
    override fun invoke(): Unit = when (classId) {
        // Any classId other than 0 or 1 runs onRemoveCreditCard.
        0 -> model.launchVerify()
        1 -> model.deleteAccount()
        else -> model.onRemoveCreditCard()
    }
}
