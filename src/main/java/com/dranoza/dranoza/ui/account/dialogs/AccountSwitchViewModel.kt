/*
 * Builds the account switch list and publishes it through viewState. Each account gets a personal
 * row, built from emptyAffiliate, followed by one row per affiliate. Each row is marked selected
 * by comparing it with the repository's selected account id and affiliate number. A row the user
 * picks is passed back through a one-shot event.
 */
package com.dranoza.dranoza.ui.account.dialogs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.model.Affiliate
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.emptyAffiliate
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountSwitchViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val accountRepository: AccountRepository
) : BaseViewModel(tools) {
    val viewState = MutableLiveData<List<AccountSwitchRowViewState>>()
    val showSelectedAccountAndAffiliate = SingleLiveEvent<AccountSwitchRowViewState>()

    private fun affiliateNameFor(affiliateData: Affiliate): String {
        // The empty affiliate is shown under the localized default name instead of its own name.
        val personalAffiliateName = resourceHelper.getString(R.string.default_affiliate_name)
        return if (affiliateData == emptyAffiliate) personalAffiliateName else affiliateData.name
    }

    private fun isSelected(affiliate: Affiliate): Boolean {
        // The empty affiliate never counts as selected here, even if its number matches.
        return affiliate != emptyAffiliate && accountRepository.selectedAffiliateNumber == affiliate.number
    }

    private fun isAffiliateNotSelectedInSelectedAccount(
        account: DriverAccount,
        affiliate: Affiliate
    ): Boolean {
        // If the selected affiliate number belongs to this account, that affiliate's row wins;
        // otherwise the personal row serves as the fallback selection.
        if (account.affiliates.any { it.number == accountRepository.selectedAffiliateNumber }) return false
        return affiliate == emptyAffiliate
    }

    private fun isSelected(account: DriverAccount, affiliate: Affiliate): Boolean {
        // Example: selected account 7 and affiliate 3, where account 7 has affiliates 3 and 5,
        // selects the row for 3; with affiliate 9 instead, account 7's personal row is selected.
        return accountRepository.selectedAccountId == account.id && (isSelected(affiliate) || isAffiliateNotSelectedInSelectedAccount(
            account,
            affiliate
        ))
    }

    /**
     * The affiliate name is only shown for accounts that have at least one affiliate.
     */
    private fun optionViewState(account: DriverAccount, affiliate: Affiliate): AccountSwitchRowViewState {
        return AccountSwitchRowViewState(
            affiliateNameFor(affiliate),
            account,
            affiliate,
            isSelected(account, affiliate),
            account.affiliates.isNotEmpty()
        )
    }

    /**
     * A result that is not a success leaves the current list unchanged.
     */
    private fun handleAccountsResult(result: Result<List<DriverAccount>>) {
        ((result as? Result.Success<List<DriverAccount>>)?.data)?.let { setAccountSwitchRowViewState(it) }
    }

    fun initializeAccount() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                handleAccountsResult(accountRepository.getAccountsList())
            } catch (e: Throwable) {
                // Failures while loading the accounts are ignored
            }
        }
    }

    /**
     * The personal row always comes first, followed by the affiliates in the account's order.
     */
    fun optionsForAccount(account: DriverAccount): List<AccountSwitchRowViewState> {
        return listOf(optionViewState(account, emptyAffiliate)) +
                account.affiliates.map { optionViewState(account, it) }
    }

    fun setAccountSwitchRowViewState(accounts: List<DriverAccount>) {
        viewState.value = accounts.flatMap { optionsForAccount(it) }
    }

    fun updateSelectedAccountAndAffiliate(selectedViewState: AccountSwitchRowViewState) {
        showSelectedAccountAndAffiliate.value = selectedViewState
    }
}
