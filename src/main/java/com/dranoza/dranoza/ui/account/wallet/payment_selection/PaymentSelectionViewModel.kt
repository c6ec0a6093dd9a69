/*
 * Backs the payment-selection screen. fetchData loads the selected driver account and the cached
 * driver, then prepareBillingOptions builds a sorted option list, with an optional Google Pay
 * entry in front, and publishes it through viewState. Picking an option rewrites the selected
 * flags, saves the choice through the account repository and posts it as an event. Adding a card
 * either opens the card-limit sheet or posts an Adyen navigation request. Sheets live as
 * actionSheetSpec in the view state and are hidden by closeActionsSheet. All of these paths share
 * the state flow and the driver, selectedAccount and primaryOptionId fields.
 */
package com.dranoza.dranoza.ui.account.wallet.payment_selection

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.viewModelScope
import com.dranoza.android.uicomponents.ActionButtonSpec
import com.dranoza.android.uicomponents.MultiButtonSheetSpec
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.googleapi.gpay.GPayHelper
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.helpers.OverdueBalanceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.toPaymentSelectionOption
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.emptyBillingOption
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodNavigationRequest
import com.dranoza.dranoza.ui.account.wallet.WalletActionType
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PaymentSelectionViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val accountRepository: AccountRepository,
    private val driverRepository: DriverRepository,
    private val gPayHelper: GPayHelper,
    private val timeHelper: TimeHelper,
    private val featureSwitch: FeatureSwitch,
    private val overdueBalanceHelper: OverdueBalanceHelper
) : BaseViewModel(tools) {
    private val _viewState: MutableStateFlow<PaymentSelectionViewState> =
        MutableStateFlow(PaymentSelectionViewState())
    val viewState: StateFlow<PaymentSelectionViewState> = _viewState.asStateFlow()
    /**
     * Stays null until fetchData finds a cached driver; while null, onAddClicked does nothing.
     */
    private var driver: Driver? = null
    /**
     * Starts as emptyDriverAccount and is replaced on every fetchData before the options are
     * rebuilt.
     */
    private var selectedAccount: DriverAccount = emptyDriverAccount
    /**
     * Primary option id from the previous preparation, kept to choose which snackbar message
     * follows an Adyen update.
     */
    private var primaryOptionId: String? = null
    val selectionPaymentEvent = SingleLiveEvent<String>()
    val showAdyenPaymentMethodEvent = SingleLiveEvent<AdyenPaymentMethodNavigationRequest>()
    val navigateToOverdueBalanceAction = SingleLiveAction()
    val navigateBackAction = SingleLiveAction()
    val navigateToWalletAction = SingleLiveAction()
    /**
     * showSnackBar shows its messages on this host state, so the screen must observe this same
     * instance.
     */
    var snackBarHostState = SnackbarHostState()

    fun onAddClicked() {
        driver?.let { nonNullDriver ->
            if (selectedAccount.isAddCardLimitReached() ||
                featureSwitch.isEnabled(FeatureFlag.SHOW_ADD_CARD_LIMIT_REACHED)
            ) {
                // The sheet opens when the account reports the limit or when the feature flag is
                // on, whatever the account says.
                showLimitReachedDialog()
            } else {
                val request = AdyenPaymentMethodNavigationRequest(
                    billingOption = emptyBillingOption,
                    trackingSourceAttribute = EventAttribute.Attribute.PAYMENT_SELECTION,
                    homeCountryIso = nonNullDriver.homeCountryIso,
                    actionType = WalletActionType.ADD
                )
                showAdyenPaymentMethodEvent.postValue(request)
            }
        }
    }

    /**
     * Throws NoSuchElementException if no option in the current state has this id.
     */
    fun onItemSelected(optionId: String) {
        val selectedPaymentOption: PaymentSelectionOption =
            _viewState.value.paymentOptions.first { it.optionId == optionId }
        // An expired option is ignored: the state is not changed, nothing is saved and no event is
        // posted.
        if (selectedPaymentOption.isExpired) {
            return
        }

        // Every option whose id matches becomes selected and all others are cleared, so the
        // previous selection is dropped.
        _viewState.value = _viewState.value.copy(
            paymentOptions = _viewState.value.paymentOptions.map { option ->
                option.copy(selected = option.optionId == optionId)
            }
        )
        updatePaymentMethod(optionId)
    }

    private suspend fun prepareBillingOptions(isFromAdyenUpdate: Boolean) {
        val selectedOption = selectedAccount.primaryBillingOption
        val newOptionId = selectedOption.accountBillingOptionId
        // Only Adyen updates raise a snackbar. For example, if the stored primary was "A" and the
        // account now reports "B", the default-added message shows; if both are "A", the plain
        // added message shows. On the first preparation primaryOptionId is still null, so any
        // non-null new id counts as changed.
        if (isFromAdyenUpdate) {
            showSnackBar(
                if (primaryOptionId != newOptionId) {
                    R.string.default_billing_option_added
                } else {
                    R.string.billing_option_added
                }
            )
        }
        // Stored only after the comparison, so the next preparation compares against this
        // account's primary.
        primaryOptionId = newOptionId

        val newBillingOptions = mutableListOf<PaymentSelectionOption>()
        val account = selectedAccount
        val needAddGooglePayOption = checkGPayAvailability()
        // Order of precedence: the account's saved selection, then Google Pay when the device is
        // ready to pay, then the primary option. For example, with no saved selection and Google
        // Pay ready, the id is GOOGLE_PAY even though a primary card exists.
        val selectedAccountId = if (account.selectedBillingOptionId != null) {
            account.selectedBillingOptionId
        } else if (needAddGooglePayOption) {
            PAYMENT_OPTION_GOOGLE_PAY
        } else {
            primaryOptionId
        }

        val formattedAccountBillingOptions =
            account.billingOptions.map { option ->
                option.toPaymentSelectionOption(
                    resourceHelper,
                    timeHelper,
                    selectedAccountId
                )
            }
        // The primary option comes first, then selected options, then non-expired before expired,
        // because false sorts before true in thenBy.
        newBillingOptions.addAll(
            formattedAccountBillingOptions.sortedWith(
                compareByDescending<PaymentSelectionOption> { it.primary }
                    .thenByDescending { it.selected }
                    .thenBy { it.isExpired }
            )
        )
        if (needAddGooglePayOption) {
            // Inserted at index 0 after sorting, so Google Pay comes before the primary card.
            newBillingOptions.add(0, createGoogleOption(selectedAccountId))
        }
        // Saves and posts the resolved selection on every preparation, even when it has not
        // changed.
        selectedAccountId?.let { id -> updatePaymentMethod(id) }

        // The only place a successful fetch clears isLoading; the overdue banner fields are
        // recomputed from the freshly loaded account.
        _viewState.value = viewState.value.copy(
            isLoading = false,
            paymentOptions = newBillingOptions,
            showOverdueBalanceBanner = selectedAccount.isDelinquent(),
            overdueBalanceText = overdueBalanceHelper.overdueBannerDescription(
                selectedAccount
            )
        )
    }

    private fun showSnackBar(resId: Int) {
        // Any exception from showSnackbar, including cancellation, is swallowed.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                snackBarHostState.showSnackbar(
                    resourceHelper.getString(resId),
                    duration = SnackbarDuration.Short
                )
            } catch (e: Throwable) {
                // failures are ignored
            }
        }
    }

    private suspend fun checkGPayAvailability(): Boolean {
        return gPayHelper.isReadyToPay()
    }

    /**
     * Replaces the whole spec with a hidden one, which drops the title, description and actions.
     */
    fun closeActionsSheet(navigateBack: Boolean) {
        _viewState.value = _viewState.value.copy(actionSheetSpec = MultiButtonSheetSpec(showSheet = false))
        if (navigateBack) {
            navigateBackAction.call()
        }
    }

    fun fetchData(isFromAdyenUpdate: Boolean = false) {
        // Runs on Main so the state writes and the repository calls share one thread; any
        // exception in the chain is swallowed.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                _viewState.value = viewState.value.copy(isLoading = true)
                selectedAccount = accountRepository.getSelectedAccount(isFromAdyenUpdate)
                // Read from the repository's cache only; it can still be null here.
                driver = driverRepository.cachedResult?.driver
                prepareBillingOptions(isFromAdyenUpdate)
            } catch (e: Throwable) {
                // failures are ignored
            }
        }
    }

    fun onCompletion() {
        navigateBackAction.call()
    }

    /**
     * Saves before posting, so observers of the event see the choice already stored.
     */
    private fun updatePaymentMethod(optionId: String) {
        accountRepository.saveSelectedBillingOption(optionId)
        selectionPaymentEvent.postValue(optionId)
    }

    /**
     * The Google Pay entry is never primary or expired; it is selected only when the resolved id
     * equals the constant.
     */
    private fun createGoogleOption(selectedAccountId: String?): PaymentSelectionOption {
        return PaymentSelectionOption(
            optionId = PAYMENT_OPTION_GOOGLE_PAY,
            cardText = resourceHelper.getString(R.string.google_pay_label),
            imageId = R.drawable.ic_google_pay_small,
            primary = false,
            isExpired = false,
            selected = selectedAccountId == PAYMENT_OPTION_GOOGLE_PAY
        )
    }

    fun navigateToInvoicesScreen() {
        navigateToOverdueBalanceAction.call()
    }

    /**
     * The button hides the sheet and opens the wallet, while dismissing only hides it and stays on
     * this screen.
     */
    private fun showLimitReachedDialog() {
        _viewState.value = _viewState.value.copy(
            isLoading = false,
            actionSheetSpec = MultiButtonSheetSpec(
                showSheet = true,
                sheetTitle = resourceHelper.getString(R.string.card_limit_reached_title),
                sheetDescription = resourceHelper.getString(R.string.card_limit_reached_description),
                sheetActions = listOf(
                    ActionButtonSpec(
                        label = resourceHelper.getString(R.string.card_limit_reached_button_label),
                        action = { navigateToWallet() }
                    )
                ),
                onDismiss = { closeActionsSheet(false) }
            ),
        )
    }

    /**
     * The button and a dismiss both hide the sheet and navigate back, so the screen closes either
     * way.
     */
    fun showFailedDialog(title: String, description: String) {
        _viewState.value = _viewState.value.copy(
            isLoading = false,
            actionSheetSpec = MultiButtonSheetSpec(
                showSheet = true,
                sheetTitle = title,
                sheetDescription = description,
                sheetActions = listOf(
                    ActionButtonSpec(
                        label = resourceHelper.getString(R.string.got_it),
                        action = { closeActionsSheet(true) }
                    )
                ),
                onDismiss = { closeActionsSheet(true) }
            ),
        )
    }

    /**
     * Shows the failed-add sheet with fixed resource strings, so closing it also navigates back.
     */
    fun showErrorOnUpdate() {
        showFailedDialog(
            title = resourceHelper.getString(R.string.adding_failed_title),
            description = resourceHelper.getString(R.string.check_details_description)
        )
    }

    private fun navigateToWallet() {
        // The sheet is hidden before the navigation action is posted.
        _viewState.value = _viewState.value.copy(
            actionSheetSpec = MultiButtonSheetSpec(showSheet = false)
        )
        navigateToWalletAction.call()
    }

    companion object {
        /**
         * Sentinel option id; a saved selection equal to it makes Google Pay the selected option.
         */
        const val PAYMENT_OPTION_GOOGLE_PAY = "GOOGLE_PAY"
    }
}
