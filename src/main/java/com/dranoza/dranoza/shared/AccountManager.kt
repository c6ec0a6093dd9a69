package com.dranoza.dranoza.shared

import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.model.DriverAccount
import javax.inject.Inject

/**
 * The member's selected driver account, for the older screens that ask for it by this name. The
 * state itself is kept by [AccountRepository].
 */
class AccountManager @Inject constructor(
    private val accountRepository: AccountRepository
) {
    val selectedAccount: DriverAccount?
        get() = accountRepository.selectedAccount

    val selectedAccountId: String
        get() = accountRepository.selectedAccountId
}
