/*
 * Supplies account and driver data to the booking search screen. Account details are read live
 * from the account repository on every call. The driver is fetched through initializeDriver and
 * cached here. The tooltip message depends on that cache, so it stays null until initializeDriver
 * has returned a success.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.truncate
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import javax.inject.Inject

class SearchAccountDataUseCase @Inject constructor(
    private val accountRepository: AccountRepository,
    private val driverRepository: DriverRepository,
    private val resourceHelper: ResourceHelper,
) {

    /**
     * Set only by initializeDriver, which replaces it with null whenever a fetch does not succeed.
     */
    private var driver: Driver? = null

    fun getSelectedAccountCache(): DriverAccount {
        return accountRepository.selectedAccount
    }

    fun getDriverCache(): Driver? {
        return driver
    }

    fun getAccountId(): String {
        return accountRepository.selectedAccountId
    }

    fun isGasIncluded(): Boolean {
        return accountRepository.selectedAccount.gasIncluded
    }

    /**
     * The clearCache flag goes straight to the repository, and the result is both cached and
     * returned unchanged.
     */
    suspend fun initializeDriver(clearCache: Boolean = false): DriverResult {
        return driverRepository.getDriver(clearCache).also {
            driver = (it as? DriverResult.Success)?.driver
        }
    }

    fun getAccountTooltipMessage(isFavSnackBarVisible: Boolean = false): String? {

        driver?.let {
            // Cases are checked in order, so an Uber account wins over an owner or admin one.
            // Every banner needs multiple accounts and no visible favourite snackbar, so a
            // single-account driver gets null.
            return when {
                it.hasMultipleAccounts() && !isFavSnackBarVisible
                        && (accountRepository.selectedAccount.isUber == true) -> {
                    resourceHelper.getString(R.string.account_search_uber_alert_banner_text)
                }
                it.hasMultipleAccounts() && !isFavSnackBarVisible
                        && accountRepository.selectedAccount.isOwnerOrAdmin() -> {
                    resourceHelper.getString(R.string.account_search_personal_alert_banner_text)
                }
                it.hasMultipleAccounts() && !isFavSnackBarVisible -> {
                    getTooltipMessageWithName()
                }
                else -> null
            }
        }

        return null
    }

    /**
     * Formats the banner with the selected account's name, passed through truncate(12).
     */
    private fun getTooltipMessageWithName(): String {
        return resourceHelper.getString(
            R.string.account_selected_banner_text,
            accountRepository.selectedAccount.name.truncate(12)
        )
    }
}
