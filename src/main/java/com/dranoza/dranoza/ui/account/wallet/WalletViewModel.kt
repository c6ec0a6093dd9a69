/*
 * A view model for a wallet screen that loads the selected driver account, turns its billing
 * options into sorted payment options, fetches a driving-credit balance, and runs set-default,
 * remove, add and backup-payment actions. All screen state lives in one MutableStateFlow of
 * WalletViewState, and each change replaces it with a copy. Loading runs fetchAccountData or
 * refresh, then displayPaymentMethods, then fetchDrivingCredit, then
 * handleDrivingCreditBalanceResult. Each change action calls the update use case, passes the
 * result to handleUpdateResult (refresh on success, an error sheet otherwise) and then tracks it.
 * Methods share selectedAccount, paymentOptions and driver.
 */
package com.dranoza.dranoza.ui.account.wallet

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.viewModelScope
import com.dranoza.android.uicomponents.ActionButtonSpec
import com.dranoza.android.uicomponents.MultiButtonSheetSpec
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.bridge.ApiCardRemovalRequest
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DrivingCreditRepository
import com.dranoza.dranoza.api.repositories.DrivingCreditRepositoryResult
import com.dranoza.dranoza.api.repositories.UpdateBillingDataUseCase
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.OverdueBalanceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.toPaymentOption
import com.dranoza.dranoza.model.BillingOption
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.NO_CREDIT
import com.dranoza.dranoza.model.emptyBillingOption
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodNavigationRequest
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Screen-scoped view model built by Hilt. Its injected repositories and helpers do the fetching,
 * formatting and billing updates.
 */
@HiltViewModel
class WalletViewModel @Inject constructor(
    baseViewModelTools: BaseViewModelTools,
    private val accountRepository: AccountRepository,
    private val drivingCreditRepository: DrivingCreditRepository,
    private val formatHelper: FormatHelper,
    private val timeHelper: TimeHelper,
    private val driverRepository: DriverRepository,
    private val updateBillingDataUseCase: UpdateBillingDataUseCase,
    private val featureSwitch: FeatureSwitch,
    private val overdueBalanceHelper: OverdueBalanceHelper,
) : BaseViewModel(baseViewModelTools) {

    /**
     * Set from the driver repository's cache each time fetchDrivingCredit completes. onAddClicked
     * does nothing while this is null, so adding a card has no effect before the first credit
     * fetch finishes.
     */
    var driver: Driver? = null
    /**
     * One-shot event carrying the request that opens the add-card dialog. onAddClicked posts it.
     */
    val showAdyenPaymentMethodDialog = SingleLiveEvent<AdyenPaymentMethodNavigationRequest>()
    /**
     * Single source of screen state. Every writer copies the current value, so fields not named in
     * a copy keep their previous values.
     */
    private val _viewState = MutableStateFlow(WalletViewState())
    val viewState: StateFlow<WalletViewState> = _viewState.asStateFlow()
    val navigateToDrivingCreditAction = SingleLiveAction()
    val navigateToOverdueBalanceAction = SingleLiveAction()
    /**
     * Filled by displayPaymentMethods, which pairs each converted PaymentOption with the
     * BillingOption it came from.
     */
    private val optionLookup = HashMap<PaymentOption, BillingOption>()
    /**
     * Set by fetchAccountData from the repository. Request builders, tracking and the overdue
     * banner read this field, not the repository.
     */
    var selectedAccount: DriverAccount = emptyDriverAccount
    /**
     * Error and success messages use separate host states, so each kind shows in its own host.
     */
    var errorSnackBarHostState = SnackbarHostState()
    var successSnackBarHostState = SnackbarHostState()
    /**
     * The sorted list from the last display pass. displayPaymentMethods reads it to find the
     * previous primary option, and the tracking helpers count it.
     */
    var paymentOptions: List<PaymentOption> = emptyList()
    /**
     * Fired by paymentMethodAdded only when the add came from a payment flow.
     */
    val successPaymentmethodAddedAction = SingleLiveAction()

    /**
     * No separate screen-view event is sent here. trackViewedWalletScreen reports the wallet view
     * once account data has loaded.
     */
    override fun trackScreenView() = Unit

    /**
     * Shows the spinner and fetches the account. The failure callback hides the spinner and opens
     * the system-error sheet. On success, an account with billing options is tracked, displayed
     * and has its credit fetched. An empty account is only displayed, so its credit is not
     * fetched.
     */
    fun fetchAccountData(optionAdded: Boolean = false) {
        _viewState.value = _viewState.value.copy(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            accountRepository.fetchDriverAccount(false, {
                showLoading(false)
                showSystemError()
            }) {
                selectedAccount = accountRepository.selectedAccount
                // Counts raw billing options, before any of them are dropped during conversion.
                val numberOfPaymentMethods = selectedAccount.billingOptions.size
                if (selectedAccount.billingOptions.isNotEmpty()) {
                    trackViewedWalletScreen(selectedAccount, numberOfPaymentMethods)
                    displayPaymentMethods(selectedAccount, optionAdded)
                    fetchDrivingCredit()
                } else {
                    displayPaymentMethods(selectedAccount, optionAdded)
                }
            }
        }
    }

    /**
     * Marks credit as loading, then asks the repository for the balance of the repository's
     * selected account id. The result, with the currency of the selectedAccount field, goes to
     * handleDrivingCreditBalanceResult.
     */
    fun fetchDrivingCredit() {
        _viewState.value = _viewState.value.copy(isCreditLoading = true)
        viewModelScope.launch (Dispatchers.Main) {
            val accountId = accountRepository.selectedAccountId
            drivingCreditRepository.getDrivingCreditBalance(accountId).let {
                // Caching the driver here is what later enables onAddClicked.
                driver = driverRepository.cachedDriver
                handleDrivingCreditBalanceResult(
                    it,
                    selectedAccount.currencyIso
                )
            }
        }
    }

    fun navigateToInvoicesScreen() {
        navigateToOverdueBalanceAction.call()
    }

    /**
     * Turns the repository result into the credit text. On Success, the account currency picks
     * which amount to format. For example, "CAD" formats canadianDollar, and "EUR" or null formats
     * NO_CREDIT. Any other result shows the unavailable text.
     */
    private fun handleDrivingCreditBalanceResult(
        drivingCreditBalanceResult: DrivingCreditRepositoryResult,
        preferredCurrencyIso: String?
    ) {
        val drivingCreditBalance = when (drivingCreditBalanceResult) {
            is DrivingCreditRepositoryResult.NetworkError -> {
                // Only a network error also shows the error snackbar. Other non-success results
                // just show the unavailable text.
                showErrorSnackBar(R.string.could_not_load_information)
                resourceHelper.getString(R.string.driving_credit_unavailable)
            }
            is DrivingCreditRepositoryResult.Success -> {
                drivingCreditBalanceResult.drivingCreditBalance?.let { creditBalance ->
                    when (preferredCurrencyIso) {
                        "USD" -> {
                            formatHelper.getFormattedCost(creditBalance.usDollar)
                        }
                        "CAD" -> {
                            formatHelper.getFormattedCost(creditBalance.canadianDollar)
                        }
                        "GBP" -> {
                            formatHelper.getFormattedCost(creditBalance.britishPound)
                        }
                        else -> formatHelper.getFormattedCost(NO_CREDIT)
                    }
                }
            }
            else -> resourceHelper.getString(R.string.driving_credit_unavailable)
        }
        // Clears both loading flags, so for accounts with options the spinner ends here. It also
        // refreshes the overdue banner and its text from selectedAccount.
        _viewState.value = _viewState.value.copy(
            isLoading = false,
            isCreditLoading = false,
            drivingCredits = drivingCreditBalance.toString(),
            showOverdueBalanceBanner = selectedAccount.isDelinquent(),
            overdueBalanceText = overdueBalanceHelper.overdueBannerDescription(
                selectedAccount,
                true
            )
        )
    }

    /**
     * showSnackbar suspends until the snackbar is dismissed, so it runs in its own coroutine and
     * does not block the caller.
     */
    private fun showErrorSnackBar(textId: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            errorSnackBarHostState.showSnackbar(
                message = resourceHelper.getString(textId),
                duration = SnackbarDuration.Long
            )
        }
    }

    /**
     * Changes only isLoading and leaves the rest of the state as it was.
     */
    private fun showLoading(loading: Boolean) {
        _viewState.value = _viewState.value.copy(isLoading = loading)
    }

    /**
     * Sheet shown when a billing update returns NetworkFailure. Its single button retries by
     * reloading the whole account.
     */
    private fun showNoInternetConnectionSheet() {
        _viewState
            .value = _viewState.value.copy(
            isLoading = false,
            actionSheetSpec = MultiButtonSheetSpec(
                showSheet = true,
                sheetTitle = Objects.requireNonNull(
                    resourceHelper.getString(R.string.no_connection_sheet_title)
                ),
                sheetDescription = Objects.requireNonNull(
                    resourceHelper.getString(R.string.no_connection_sheet_description)
                ),
                sheetActions = listOf(
                    ActionButtonSpec(
                        Objects.requireNonNull(resourceHelper.getString(R.string.got_it)),
                        {
                            // Passing true keeps the spinner on while fetchAccountData runs.
                            // fetchAccountData sets it on again anyway.
                            closeActionsSheet(true)
                            fetchAccountData()
                        },
                        primary = true
                    )
                )
            )
        )
    }

    /**
     * Sheet shown when the account fetch fails. Its refresh button reruns fetchAccountData.
     */
    private fun showSystemError() {
        _viewState
            .value = _viewState.value.copy(
            isLoading = false,
            actionSheetSpec = MultiButtonSheetSpec(
                showSheet = true,
                sheetTitle = Objects.requireNonNull(
                    resourceHelper.getString(R.string.our_end_error_title)
                ),
                sheetDescription =
                Objects.requireNonNull(
                    resourceHelper.getString(R.string.our_end_error_message)
                ),
                sheetActions = listOf(
                    ActionButtonSpec(
                        Objects.requireNonNull(resourceHelper.getString(R.string.refresh_button_label)),
                        {
                            // The sheet is hidden with the spinner kept on before the reload
                            // starts.
                            closeActionsSheet(true)
                            fetchAccountData()
                        },
                        primary = true
                    )
                )
            )
        )
    }

    /**
     * Converts billing options to payment options and drops those that convert to null. Then it
     * sorts them: compareBy on !primary puts primary (false) first, then non-expired before
     * expired. For example, [expired A, B, primary C] becomes [C, B, A].
     */
    private fun displayPaymentMethods(
        selectedAccount: DriverAccount,
        optionAdded: Boolean = false
    ) {
        // The previous primary id must be read before paymentOptions is replaced below, because
        // the comparison needs the old list.
        val previousPrimaryOptionId = if (optionAdded) {
            val previousPrimaryOption = paymentOptions.firstOrNull { it.primary }
            previousPrimaryOption?.optionId
        } else null
        // Primary option first, expired options last
        val options = selectedAccount.billingOptions.mapNotNull { billingOption ->
            billingOption
                .toPaymentOption(resourceHelper, timeHelper)
                ?.also { option -> optionLookup[option] = billingOption }
        }.sortedWith(
            compareBy<PaymentOption> { !it.primary }
                .thenBy { it.isExpired }
        )

        // Replaced before the new primary is looked up, so the lookup below sees the new list.
        paymentOptions = options
        _viewState.value = _viewState.value.copy(
            isBackupTurnedOn = selectedAccount.backupPaymentsEnabled,
            paymentOptions = paymentOptions
        )
        // With the primary-first sort, this is the first element whenever a primary option exists.
        val currentPrimaryOptionId = paymentOptions.firstOrNull { it.primary }?.optionId

        // The added snackbar shows only when an add is being confirmed and a primary exists. For
        // example, previous "5" and current "9" gives "default added"; "5" and "5" gives plain
        // "added". With no previous primary, any current primary counts as a new default.
        if (optionAdded && currentPrimaryOptionId != null) {
            val isDefault = previousPrimaryOptionId != currentPrimaryOptionId
            showOptionAddedSnackbar(isDefault)
        }
        // For accounts with options, the credit fetch that follows sets isLoading to false again
        // when its result arrives.
        showLoading(false)
    }

    private fun showOptionAddedSnackbar(isDefault: Boolean) {
        val addedSnackbarMessage =
            if (isDefault) R.string.default_billing_option_added else R.string.billing_option_added
        showSnackBar(addedSnackbarMessage)
    }

    private fun showSnackBar(string: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            successSnackBarHostState.showSnackbar(
                message = resourceHelper.getString(string),
                duration = SnackbarDuration.Long
            )
        }
    }

    /**
     * The title and description come from the repository's account backup flag. The buttons come
     * from isBackupTurnedOn in the view state, which the last displayPaymentMethods call set.
     */
    fun showBackupPaymentActionsSheet() {
        val title = if (accountRepository.selectedAccount.backupPaymentsEnabled) {
            R.string.backup_payments_on_title
        } else {
            R.string.backup_payments_off_title
        }
        val description = if (accountRepository.selectedAccount.backupPaymentsEnabled) {
            R.string.backup_payments_selected_description
        } else {
            R.string.backup_payments_description
        }
        _viewState
            .value = _viewState.value.copy(
            actionSheetSpec = MultiButtonSheetSpec(
                showSheet = true,
                sheetTitle = Objects.requireNonNull(resourceHelper.getString(title)),
                sheetDescription = Objects.requireNonNull(resourceHelper.getString(description)),
                sheetActions = getBackupTurnedActions(viewState.value.isBackupTurnedOn)
            )
        )
    }

    /**
     * Backup on gives one "got it" button. Backup off gives "not now" and a primary "turn on".
     * Every button goes through dismissBackupBottomSheet.
     */
    private fun getBackupTurnedActions(turnedOn: Boolean): List<ActionButtonSpec> {
        val actions = mutableListOf<ActionButtonSpec>()
        if (turnedOn) {
            actions.add(
                ActionButtonSpec(
                    Objects.requireNonNull(resourceHelper.getString(R.string.got_it)),
                    { dismissBackupBottomSheet(false) },
                    primary = true
                )
            )
        } else {
            actions.add(
                ActionButtonSpec(
                    Objects.requireNonNull(resourceHelper.getString(R.string.not_now)),
                    { dismissBackupBottomSheet(false) }
                )
            )
            actions.add(
                ActionButtonSpec(
                    Objects.requireNonNull(resourceHelper.getString(R.string.turn_on)),
                    { dismissBackupBottomSheet(true) },
                    primary = true
                )
            )
        }
        return actions
    }

    /**
     * refresh(true) starts right away without waiting for the backup update. Passing true lets the
     * refresh show the card-added snackbar, since this sheet follows paymentMethodAdded.
     */
    private fun dismissBackupBottomSheet(turnOnBackup: Boolean) {
        if (turnOnBackup) {
            // Starts the update. On success, onBackupSwitched runs a second refresh(true).
            onBackupSwitched(true)
        }
        refresh(true)
    }

    /**
     * Sends the new default to the use case. On success the account is reloaded, and the result is
     * tracked whether or not it succeeded.
     */
    fun setDefault(paymentOption: PaymentOption) {
        viewModelScope.launch(Dispatchers.Main) {
            val walletChangeResult =
                updateBillingDataUseCase.setDefaultPaymentCard(getSetDefaultRequest(paymentOption))
            handleUpdateResult(walletChangeResult) {
                refresh()
            }
            trackChangeDefaultPayment(walletChangeResult)
        }
    }

    /**
     * Only asks for confirmation. The actual removal happens in confirmRemoveBillingOption,
     * through the sheet's Remove button.
     */
    fun removeBillingOption(paymentOption: PaymentOption) {
        _viewState
            .value = _viewState.value.copy(
            actionSheetSpec = MultiButtonSheetSpec(
                showSheet = true,
                sheetTitle = Objects.requireNonNull(
                    resourceHelper.getString(R.string.remove_card_title)
                ),
                sheetDescription = "",
                sheetActions = getRemoveBillingOptionActions(paymentOption)
            )
        )
    }

    /**
     * Remove is marked destructive. Cancel is the primary button and just hides the sheet.
     */
    private fun getRemoveBillingOptionActions(paymentOption: PaymentOption): List<ActionButtonSpec> {
        return listOf(
            ActionButtonSpec(
                Objects.requireNonNull(resourceHelper.getString(R.string.remove_label)),
                { confirmRemoveBillingOption(paymentOption) },
                destructive = true
            ),
            ActionButtonSpec(
                Objects.requireNonNull(resourceHelper.getString(R.string.cancel_label)),
                { closeActionsSheet() },
                primary = true
            )
        )
    }

    /**
     * On success, reloads the account and shows the removed snackbar. The result is tracked either
     * way.
     */
    fun confirmRemoveBillingOption(paymentOption: PaymentOption) {
        viewModelScope.launch(Dispatchers.Main) {
            val walletChangeResult =
                updateBillingDataUseCase.removeBillingData(getRemovalRequest(paymentOption))
            handleUpdateResult(walletChangeResult) {
                refresh()
                showSnackbarIfNeeded(WalletActionType.REMOVE)
            }
            trackRemovePaymentMethod(walletChangeResult)
        }
    }

    /**
     * Uses the selectedAccount field's id, while getRemovalRequest reads the repository's selected
     * account.
     */
    private fun getSetDefaultRequest(paymentOption: PaymentOption): DefaultCardRequest {
        return DefaultCardRequest(paymentOption.optionId.toLong(), selectedAccount.id)
    }

    /**
     * The id comes from accountRepository.selectedAccount, not from the selectedAccount field.
     */
    private fun getRemovalRequest(paymentOption: PaymentOption): ApiCardRemovalRequest {
        return ApiCardRemovalRequest(paymentOption.optionId.toLong(), accountRepository.selectedAccount.id)
    }

    /**
     * A non-primary, unexpired option gets Set default and Remove. A non-primary expired option
     * gets only Remove. A primary option gets no actions, and onItemClicked never opens its sheet.
     */
    private fun getPaymentMethodActions(paymentOption: PaymentOption): List<ActionButtonSpec> {
        val actions = mutableListOf<ActionButtonSpec>()
        if (!paymentOption.primary && !paymentOption.isExpired) {
            actions.add(
                ActionButtonSpec(
                    Objects.requireNonNull(resourceHelper.getString(R.string.set_default_label)),
                    { setDefault(paymentOption) },
                    primary = true
                )
            )
        }
        if (!paymentOption.primary) {
            actions.add(
                ActionButtonSpec(
                    Objects.requireNonNull(resourceHelper.getString(R.string.remove_label)),
                    { removeBillingOption(paymentOption) },
                    destructive = true
                )
            )
        }
        return actions
    }

    /**
     * Tapping the primary option does nothing. Any other option opens its action sheet.
     */
    fun onItemClicked(paymentMethod: PaymentOption) {
        if (!paymentMethod.primary) {
            showActionsSheet(paymentMethod)
        }
    }

    fun onCreditsClicked() {
        navigateToDrivingCreditAction.call()
    }

    /**
     * Shows the spinner and sends the backup toggle for the selectedAccount field's id. On success
     * it calls refresh(true).
     */
    fun onBackupSwitched(isSwitchTurnedOn: Boolean) {
        _viewState.value = _viewState.value.copy(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            val walletChangeResult = updateBillingDataUseCase.updateBackupPayments(
                BackupPaymentsRequest(accountNumber = selectedAccount.id, enable = isSwitchTurnedOn)
            )
            handleUpdateResult(walletChangeResult) {
                refresh(true)
            }
            trackBackupSwitched(walletChangeResult, isSwitchTurnedOn)
        }
    }

    /**
     * Sets both flags together. refresh(isRefresh = true) calls this with isLoading left at false,
     * so a pull-to-refresh shows the refresh indicator instead of the spinner.
     */
    private fun isRefreshing(isRefresh: Boolean = false, isLoading: Boolean = false) {
        _viewState.value = _viewState.value.copy(
            isLoading = isLoading,
            isRefreshing = isRefresh
        )
    }

    /**
     * Reloads the account. The account is read into a local value that shadows the selectedAccount
     * field, and only fetchAccountData sets that field. Only a success callback is passed to
     * fetchDriverAccount here.
     */
    fun refresh(optionAdded: Boolean = false, isRefresh: Boolean = false) {
        if (isRefresh) isRefreshing(true) else showLoading(true)
        // closeActionsSheet() with its default argument sets isLoading to false, so this
        // overwrites the spinner state set on the line above.
        closeActionsSheet()
        viewModelScope.launch(Dispatchers.Main) {
            accountRepository.fetchDriverAccount {
                val selectedAccount = accountRepository.selectedAccount
                if (selectedAccount.billingOptions.isNotEmpty()) {
                    val numberOfPaymentMethods = selectedAccount.billingOptions.size
                    trackViewedWalletScreen(selectedAccount, numberOfPaymentMethods)
                    displayPaymentMethods(selectedAccount, optionAdded)
                    fetchDrivingCredit()
                } else {
                    displayPaymentMethods(selectedAccount, optionAdded)
                }
            }
        }
    }

    /**
     * Needs a cached driver. The add-card dialog opens only when the account's card limit is not
     * reached and the SHOW_ADD_CARD_LIMIT_REACHED flag is off. Otherwise the card-limit sheet is
     * shown, so with the flag on that sheet always appears.
     */
    fun onAddClicked() {
        driver?.let {
            if (!selectedAccount.isAddCardLimitReached() &&
                !featureSwitch.isEnabled(FeatureFlag.SHOW_ADD_CARD_LIMIT_REACHED)
            ) {
                val adyenNavRequest = AdyenPaymentMethodNavigationRequest(
                    emptyBillingOption,
                    EventAttribute.Attribute.WALLET_SOURCE,
                    it.homeCountryIso,
                    WalletActionType.ADD
                )
                // postValue delivers the value to observers asynchronously on the main thread.
                showAdyenPaymentMethodDialog.postValue(adyenNavRequest)
            } else {
                showFailedDialog(
                    resourceHelper.getString(R.string.card_limit_reached_title),
                    resourceHelper.getString(R.string.card_limit_reached_description)
                )
            }
        }
    }

    /**
     * Tracks a successful add, then shows the backup sheet. Dismissing that sheet runs
     * refresh(true), which brings up the card-added snackbar.
     */
    fun paymentMethodAdded(isFromPayment: Boolean = false) {
        trackAddPaymentMethod(true)
        showBackupPaymentActionsSheet()
        if (isFromPayment) {
            successPaymentmethodAddedAction.call()
        }
    }

    /**
     * Entry point for failures reported from outside this class. Only ADD failures are also
     * tracked here.
     */
    fun showErrorOnUpdate(actionType: WalletActionType) {
        handleError(actionType)
        if (actionType == WalletActionType.ADD) {
            trackAddPaymentMethod(false)
        }
    }

    /**
     * Picks error texts by action type. Any type other than REMOVE, ADD or DEFAULT gets the
     * backup-failure texts, and REMOVE and DEFAULT share the try-again description.
     */
    private fun handleError(actionType: WalletActionType) {
        val errorTitle = when (actionType) {
            WalletActionType.REMOVE -> R.string.remove_failed_title
            WalletActionType.ADD -> R.string.adding_failed_title
            WalletActionType.DEFAULT -> R.string.default_failed_title
            else -> R.string.backup_failed_title
        }.let { resourceHelper.getString(it) }
        val errorDescription = when (actionType) {
            WalletActionType.REMOVE, WalletActionType.DEFAULT -> R.string.try_again_description
            WalletActionType.ADD -> R.string.check_details_description
            else -> R.string.backup_failed_description
        }.let { resourceHelper.getString(it) }
        showFailedDialog(errorTitle, errorDescription)
    }

    /**
     * Also clears the spinner. Its only button hides the sheet.
     */
    private fun showFailedDialog(errorTitle: String, errorDescription: String) {
        _viewState
            .value = _viewState.value.copy(
            isLoading = false,
            actionSheetSpec = MultiButtonSheetSpec(
                showSheet = true,
                sheetTitle = errorTitle,
                sheetDescription = errorDescription,
                sheetActions = listOf(
                    ActionButtonSpec(
                        Objects.requireNonNull(resourceHelper.getString(R.string.got_it)),
                        { closeActionsSheet() },
                        primary = true
                    )
                )
            )
        )
    }

    /**
     * onSuccess runs in a newly launched coroutine, so the tracking call that follows in each
     * caller does not wait for it. Failures hide the spinner before a sheet is shown.
     */
    private fun handleUpdateResult(
        walletChangeResult: UpdateBillingDataUseCase.WalletChangeResult,
        onSuccess: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            if (walletChangeResult is UpdateBillingDataUseCase.WalletChangeResult.Success) {
                onSuccess()
            } else {
                showLoading(false)
                // NetworkFailure is matched by equality. Any other non-success result is cast to
                // Error, and its actionType picks the texts.
                if (walletChangeResult == UpdateBillingDataUseCase.WalletChangeResult.NetworkFailure) {
                    showNoInternetConnectionSheet()
                } else {
                    handleError((walletChangeResult as UpdateBillingDataUseCase.WalletChangeResult.Error).actionType)
                }
            }
        }
    }

    /**
     * Only REMOVE has a success snackbar. Other action types show nothing.
     */
    private fun showSnackbarIfNeeded(actionType: WalletActionType) {
        when (actionType) {
            WalletActionType.REMOVE -> showSnackBar(R.string.billing_option_removed)
            else -> Unit
        }
    }

    /**
     * The sheet title is the card's text, and the buttons depend on the option's primary and
     * expired flags.
     */
    private fun showActionsSheet(paymentMethod: PaymentOption) {
        _viewState
            .value = _viewState.value.copy(
            actionSheetSpec = MultiButtonSheetSpec(
                showSheet = true,
                sheetTitle = paymentMethod.cardText,
                sheetDescription = "",
                sheetActions = getPaymentMethodActions(paymentMethod)
            )
        )
    }

    /**
     * Replaces the spec with a hidden sheet. It also sets isLoading to the argument, so the
     * default call clears the spinner.
     */
    fun closeActionsSheet(showLoading: Boolean = false) {
        _viewState.value = _viewState.value.copy(
            isLoading = showLoading,
            actionSheetSpec = MultiButtonSheetSpec(
                showSheet = false
            )
        )
    }

    /**
     * Reports success or failure with the new switch value, the count of displayed options and the
     * account id. The count is paymentOptions from the last display, taken before any refresh this
     * change triggers.
     */
    private fun trackBackupSwitched(
        walletChangeResult: UpdateBillingDataUseCase.WalletChangeResult,
        isSwitchTurnedOn: Boolean
    ) {
        val isSuccess = walletChangeResult is
                UpdateBillingDataUseCase.WalletChangeResult.Success
        val eventResult =
            when (isSuccess) {
                true -> EventAttribute.Attribute.RESULT_SUCCESS
                false -> EventAttribute.Attribute.RESULT_FAILURE
            }
        val attributes = listOf(
            eventResult,
            EventAttribute(
                "Enabled",
                isSwitchTurnedOn
            ),
            EventAttribute(
                "Payment Methods",
                paymentOptions.size
            ),
            EventAttribute(
                "Account Id",
                selectedAccount.id
            )
        )
        track(Tracker.TrackableAction.BACKUP_PAYMENTS_CHANGED, attributes)
    }

    /**
     * Same attributes as the other change events. The count reflects the list shown before the
     * removal.
     */
    private fun trackRemovePaymentMethod(
        walletChangeResult: UpdateBillingDataUseCase.WalletChangeResult
    ) {
        val isSuccess = walletChangeResult is
                UpdateBillingDataUseCase.WalletChangeResult.Success
        val eventResult =
            when (isSuccess) {
                true -> EventAttribute.Attribute.RESULT_SUCCESS
                false -> EventAttribute.Attribute.RESULT_FAILURE
            }
        val attributes = listOf(
            eventResult,
            EventAttribute(
                "Payment Methods",
                paymentOptions.size
            ),
            EventAttribute(
                "Account Id",
                selectedAccount.id
            )
        )

        track(Tracker.TrackableAction.REMOVE_PAYMENT_METHOD, attributes)
    }

    /**
     * Sent after every default change attempt, successful or not, with the option count from the
     * last display.
     */
    private fun trackChangeDefaultPayment(
        walletChangeResult: UpdateBillingDataUseCase.WalletChangeResult
    ) {
        val isSuccess = walletChangeResult is
                UpdateBillingDataUseCase.WalletChangeResult.Success
        val eventResult =
            when (isSuccess) {
                true -> EventAttribute.Attribute.RESULT_SUCCESS
                false -> EventAttribute.Attribute.RESULT_FAILURE
            }

        val attributes = listOf(
            eventResult,
            EventAttribute(
                "Payment Methods",
                paymentOptions.size

            ),
            EventAttribute(
                "Account Id",
                selectedAccount.id
            )
        )

        track(Tracker.TrackableAction.CHANGE_DEFAULT, attributes)
    }

    /**
     * The success flag comes from the caller, not from a use-case result. paymentMethodAdded
     * passes true and showErrorOnUpdate passes false.
     */
    private fun trackAddPaymentMethod(isSuccess: Boolean) {
        val eventResult =
            when (isSuccess) {
                true -> EventAttribute.Attribute.RESULT_SUCCESS
                false -> EventAttribute.Attribute.RESULT_FAILURE
            }
        val attributes = listOf(
            eventResult,
            EventAttribute(
                "Payment Methods",
                paymentOptions.size
            ),
            EventAttribute(
                "Account Id",
                selectedAccount.id
            )
        )
        track(Tracker.TrackableAction.ADD_PAYMENT_METHOD, attributes)
    }

    /**
     * Attributes go as a map here, unlike the list form above. The count is raw billing options,
     * which can exceed the displayed options when some convert to null.
     */
    private fun trackViewedWalletScreen(
        selectedAccount: DriverAccount,
        numberOfPaymentMethods: Int
    ) {
        track(
            Tracker.TrackableAction.VIEW_WALLET_SCREEN,
            mapOf(
                "Payment Methods" to numberOfPaymentMethods,
                "Account Id" to selectedAccount.id
            )
        )
    }
}
