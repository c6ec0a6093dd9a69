/*
 * Holds the app-wide selection of driver, account and affiliate, derived from driver results that
 * come from DriverRepository or are pushed by DriverNotifier. Accounts resolved from a driver go
 * through getAccount, which prefers the id persisted per driver and otherwise falls back to
 * getDefaultAccount. getSelectedAccount, fetchDriverAccount and the driver collector then apply
 * updateAccountWithSelectedBillingOption, which keeps a stored billing option only if it is still
 * valid. Persisted keys are built from driverId and selectedAccountId, so those fields must be set
 * before billing options are read or written. Logout clears the selection through
 * resetSelectedAccount.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.api.notifiers.AccountSwitchedNotifier
import com.dranoza.dranoza.api.notifiers.DriverNotifier
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.rewards.RewardsHelper
import com.dranoza.dranoza.model.Affiliate
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.emptyAffiliate
import com.dranoza.dranoza.model.emptyDriverAccount
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import rx.Observable

const val PREFERENCE_KEY_SELECTED_ACCOUNT_ID = "PREFERENCE_KEY_SELECTED_ACCOUNT_ID"
const val BILLING_OPTION_KEY = "BILLING_OPTION_KEY"

const val UBER_AFFILIATE_NAME = "UBER"

@Singleton
class AccountRepository @Inject constructor(
    val driverRepository: DriverRepository,
    private val accountSwitchedNotifier: AccountSwitchedNotifier,
    private val persistenceHelper: PersistenceHelper,
    driverNotifier: DriverNotifier,
    private val resourceHelper: ResourceHelper,
    logoutNotifier: LogoutNotifier,
    private val rewardsHelper: RewardsHelper,
) {

    /**
     * The JVM accessors are renamed so the property's generated getSelectedAffiliate and
     * setSelectedAffiliate do not clash with the explicit functions of the same names.
     */
    @get:JvmName("currentSelectedAffiliate")
    @set:JvmName("changeSelectedAffiliate")
    var selectedAffiliate: Affiliate? = null

    fun getSelectedAffiliate(): Affiliate? = selectedAffiliate

    fun setSelectedAffiliate(affiliate: Affiliate?) {
        selectedAffiliate = affiliate
    }

    @get:JvmName("currentSelectedAccountId")
    var selectedAccountId = ""
        get() {
            return field
        }

    /**
     * As with selectedAccountId, the JVM getter is renamed to avoid clashing with the explicit
     * getDriverId function.
     */
    @get:JvmName("currentDriverId")
    var driverId = ""

    /** The selected account id, for callers that ask through the getter call. */
    fun getSelectedAccountId(): String = selectedAccountId

    fun getDriverId(): String = driverId

    /**
     * emptyDriverAccount means nothing is selected: noAccountSet compares against it, and failed
     * driver lookups resolve to it.
     */
    var selectedAccount: DriverAccount = emptyDriverAccount

    private var accountList = emptyList<DriverAccount>()

    init {
        // Select an account after fetching a driver only if no account is set yet
        driverNotifier.collect { result ->
            if (noAccountSet && result is DriverResult.Success) {
                // accountList is filled only here, and only while no account is selected, so
                // selectAccount can resolve ids only from the list of the last driver result that
                // arrived in that state.
                accountList = result.driver.accountList
                getAccount(result.driver).let {
                    driverId = result.driver.id
                    // driverId and selectedAccountId are assigned before the billing lookup
                    // because billingOptionKey is built from them.
                    selectedAccountId = it.id
                    selectedAccount = updateAccountWithSelectedBillingOption(it)
                }
            }
        }

        // Reset selected account on logout
        logoutNotifier.collect { resetSelectedAccount() }
    }

    /**
     * clearCache is passed on as getSelectedAccount's preferAPI. The multiple-accounts check
     * fetches the driver again with getDriver's default argument.
     */
    suspend fun getAccountDetails(clearCache: Boolean): AccountDetails {
        return AccountDetails(
            selectedAccount = getSelectedAccount(clearCache),
            hasMultipleAccounts = hasMultipleAccounts().single(),
        )
    }

    /**
     *
     *  Get all of the accounts on a user
     *
     */
    suspend fun getAccountsList(): Result<List<DriverAccount>> {
        // NetworkFailure and UnusableDriver both become the same fixed message here, whereas
        // toAccountsResult keeps network failures distinct.
        return when (val result = driverRepository.getDriver()) {
            is DriverResult.Success -> Result.Success(result.driver.accountList)
            is DriverResult.Failure -> Result.Failure(result.reason)
            else -> Result.Failure("Couldn't get accounts")
        }
    }

    /**
     * Gets the DriverAccount object corresponding to the account ID saved in Persistence;
     * saves the default account ID as the application account if none is currently set
     */
    private fun getAccount(driver: Driver): DriverAccount {
        val savedAccountId = persistenceHelper.readStringEntry(getSelectedAccountKey(driver.id))

        val selectedAccount = if (driver.accountList.isNotEmpty()) {
            driver.accountList.find {
                it.id == savedAccountId
            } ?: getDefaultAccount(accounts = driver.accountList)
        } else {
            emptyDriverAccount
        }

        // Only a missing or empty saved id triggers the write-back and field updates. Example:
        // saved a2 with accounts a1 and a3 matches nothing, so the default is returned, but
        // storage and fields stay as they were.
        if (savedAccountId.isNullOrEmpty()) {
            if (driver.accountList.isNotEmpty()) {
                persistenceHelper.saveEntry(getSelectedAccountKey(driver.id), selectedAccount.id)
                this.selectedAccount = selectedAccount
                this.selectedAccountId = selectedAccount.id
            }
        }

        return selectedAccount
    }

    /**
     * Compares with equals against emptyDriverAccount, so a reset through resetSelectedAccount
     * makes this true again and lets the next driver result reselect.
     */
    private val noAccountSet: Boolean
        get() = selectedAccount == emptyDriverAccount

    /**
     * Example: driver d1 gives the key PREFERENCE_KEY_SELECTED_ACCOUNT_IDd1, with no separator.
     */
    private fun getSelectedAccountKey(driverId: String) = "PREFERENCE_KEY_SELECTED_ACCOUNT_ID$driverId"

    /**
     * Picks the first account that has affiliates, is named UBER in any letter case and is owned
     * by the driver; otherwise it picks the first account. Example: Personal then uber (owner,
     * with affiliates) gives uber, or Personal if uber has no affiliates. An empty list makes
     * accounts[0] throw, so callers must pass at least one account.
     */
    fun getDefaultAccount(accounts: List<DriverAccount>) =
        accounts.filter { it.affiliates.isNotEmpty() }.firstOrNull { it.name.equals("UBER", ignoreCase = true) && it.isOwner }
            ?: accounts[0]

    /**
     * Maps each driver result with toAccountsResult without touching the selection.
     */
    fun getDriverAccountsList(result: Observable<DriverResult>): Observable<Result<List<DriverAccount>>> {
        return result.map { toAccountsResult(it) }
    }

    suspend fun getSelectedAccount(preferAPI: Boolean = false): DriverAccount {
        val result = driverRepository.getDriver(preferAPI)
        val selectedAccount = handleGetSelectedAccountResult(result)
        // A failed fetch resolves to emptyDriverAccount and overwrites the selection, unlike
        // fetchDriverAccount. The id is set first because billingOptionKey reads it.
        this.selectedAccountId = selectedAccount.id
        this.selectedAccount = updateAccountWithSelectedBillingOption(selectedAccount)
        return this.selectedAccount
    }

    /**
     * Fetches the driver (from the API unless clearCache is false and a cached driver is fresh)
     * and refreshes the selected account from it, then runs onSuccess. When no usable driver
     * comes back, the selection is left as it was and onFailure runs instead.
     */
    suspend fun fetchDriverAccount(
        clearCache: Boolean = true,
        onFailure: () -> Unit = {},
        onSuccess: () -> Unit
    ) {
        val result = driverRepository.getDriver(clearCache)
        if (result is DriverResult.Success) {
            val account = handleGetSelectedAccountResult(result)
            // Same order as getSelectedAccount: the id comes first because the billing-option key
            // depends on it.
            selectedAccountId = account.id
            selectedAccount = updateAccountWithSelectedBillingOption(account)
            onSuccess()
        } else {
            onFailure()
        }
    }

    /**
     * Null when no affiliate is selected; after resetSelectedAffiliate it returns emptyAffiliate's
     * number instead.
     */
    val selectedAffiliateNumber: String?
        get() = selectedAffiliate?.number

    fun getSelectedDriverAccount(result: Observable<DriverResult>): Observable<DriverAccount> {
        // doOnNext updates only selectedAccountId; the stored billing option is not applied on
        // this path.
        return result.map { handleGetSelectedAccountResult(it) }.doOnNext { selectedAccountId = it.id }
    }

    /**
     * On success this also sets driverId, which billingOptionKey and the persisted key in
     * selectAccount later read; any other result gives emptyDriverAccount.
     */
    fun handleGetSelectedAccountResult(result: DriverResult): DriverAccount {
        return if (result is DriverResult.Success) {
            driverId = result.driver.id
            getAccount(result.driver)
        } else {
            emptyDriverAccount
        }
    }

    /**
     * Convenience Coroutine-based function to determine if a user has multiple accounts
     * */
    fun hasMultipleAccounts(): Flow<Boolean> {

        // Emits exactly one value, so getAccountDetails can read it with single(); a failed Result
        // emits false rather than an error.
        return flow {
            val result = getAccountsList()
            if (result is Result.Success) {
                emit(result.data!!.size > 1)
            } else {
                emit(false)
            }
        }
    }

    suspend fun refreshAccounts(): Result<List<DriverAccount>> {
        // Passes true to getDriver, the flag getSelectedAccount calls preferAPI, and maps the
        // outcome without changing the selection.
        return toAccountsResult(driverRepository.getDriver(true))
    }

    /**
     * Sets the affiliate to null, whereas resetSelectedAffiliate uses emptyAffiliate.
     */
    fun resetSelectedAccount() {
        driverId = ""
        selectedAccountId = ""
        selectedAccount = emptyDriverAccount
        selectedAffiliate = null
    }

    /**
     * Replaces the selected affiliate with the empty affiliate
     */
    fun resetSelectedAffiliate() {
        selectedAffiliate = emptyAffiliate
    }

    fun saveSelectedBillingOption(optionId: String) {
        // The option is stored under a key built from the current driverId and selectedAccountId,
        // so it is kept per driver and account.
        this.selectedAccount = selectedAccount.copy(selectedBillingOptionId = optionId)
        persistenceHelper.saveEntry(billingOptionKey(), optionId)
    }

    fun selectAccount(accountId: String) {
        // An id not found in accountList leaves selectedAccount empty while selectedAccountId
        // still takes the given id.
        selectedAccount = accountList.find {
            it.id == accountId
        } ?: emptyDriverAccount
        selectedAccountId = accountId

        // Stored under the current driverId, so later getAccount calls for that driver restore
        // this choice.
        persistenceHelper.saveEntry(getSelectedAccountKey(driverId), accountId)

        rewardsHelper.onAccountSwitched()

        accountSwitchedNotifier.notify(accountId)
    }

    /**
     * Goes through getSelectedAccount with preferAPI false, so it also refreshes the stored
     * selection.
     */
    suspend fun selectedAccountIsDelinquent(): Boolean = getSelectedAccount().isDelinquent

    /**
     * Example: driverId d1 and selectedAccountId a1 give BILLING_OPTION_KEY+d1+a1.
     */
    private fun billingOptionKey() = "BILLING_OPTION_KEY+$driverId+$selectedAccountId"

    private fun getSelectedBillingOptionId() = persistenceHelper.readEntry(billingOptionKey(), String::class.java)

    private fun removeSelectedBillingOption() = persistenceHelper.deleteEntry(billingOptionKey())

    private fun toAccountsResult(result: DriverResult): Result<List<DriverAccount>> {
        return when (result) {
            is DriverResult.Success -> Result.Success(result.driver.accountList)
            is DriverResult.Failure -> Result.Failure(result.reason)
            is DriverResult.NetworkFailure -> Result.NetworkFailure
            is DriverResult.UnusableDriver -> Result.Failure(resourceHelper.genericFailureMessage)
        }
    }

    private fun updateAccountWithSelectedBillingOption(account: DriverAccount): DriverAccount {
        val selectedBillingOptionId = getSelectedBillingOptionId()
        // A null billingOptions list makes the any check null, which does not equal true, so only
        // GOOGLE_PAY can pass in that case. Example: stored b2 against options b1 fails, so the
        // entry is deleted and the account is returned unchanged.
        val selectedBillingOptionIsValid =
            account.billingOptions?.any { it.accountBillingOptionId == selectedBillingOptionId } == true || (selectedBillingOptionId == "GOOGLE_PAY")

        if (!selectedBillingOptionIsValid) removeSelectedBillingOption()

        return if (selectedBillingOptionIsValid) account.copy(selectedBillingOptionId = selectedBillingOptionId) else account
    }
}
