/*
 * Runs the overdue-balance screen. It loads the overdue invoices, the selected account and the
 * driver, and folds each result into one OverdueBalanceViewState in viewState, next to the invoice
 * list and one-shot events for the view. Construction sets a loading state and starts the invoice
 * and account fetches. onResume tracks the screen, redraws the account section and refetches the
 * driver, and a successful driver fetch refetches the selected account in turn. Coroutines run on
 * the main dispatcher, so viewState is written directly, and each update copies the previous
 * state. settleUnpaidInvoice shows the button as loading around the payment call and then reports
 * the outcome.
 */
package com.dranoza.dranoza.ui.overdue

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.InvoicesRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.SettleUnpaidInvoiceRepository
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.PaymentFailureMessageHelper
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.InvoiceData
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.trackingScreen
import com.dranoza.dranoza.ui.account.AccountViewStateConverter
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodNavigationRequest
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OverdueBalanceViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val invoicesRepository: InvoicesRepository,
    private val loggingHelper: LoggingHelper,
    private val accountRepository: AccountRepository,
    private val converter: AccountViewStateConverter,
    private val driverRepository: DriverRepository,
    private val paymentFailureMessageHelper: PaymentFailureMessageHelper,
    private val settleUnpaidInvoiceRepository: SettleUnpaidInvoiceRepository
) : BaseViewModel(tools) {

    val invoicesLiveData = MutableLiveData<List<InvoiceData>>()
    /**
     * Starts as the repository's selectedAccount and is replaced whenever setAccountDetails or
     * updateSelectedAccount completes.
     */
    var account = accountRepository.selectedAccount
    /**
     * Computed once from the account known at construction; later replacements of account do not
     * recompute it.
     */
    val bannerText = createOverdueBannerDescription(account)
    var viewState = MutableLiveData<OverdueBalanceViewState>()
    val showAdyenPaymentMethodDialog = SingleLiveEvent<AdyenPaymentMethodNavigationRequest>()
    val showPaymentConfirmedMessageAction = SingleLiveAction()
    /**
     * Stays null until a DriverResult.Success arrives; until then onAdyenPaymentOptionClicked does
     * nothing and the account section is built with a null driver.
     */
    var driver: Driver? = null
    val navigateToPaymentMethodAction = SingleLiveAction()

    init {
        // Must run before the fetches: every later update copies viewState.value, so while it is
        // null those updates leave it null.
        updateView(
            OverdueBalanceViewState(
                loading = true,
                confirmAndPayButtonText = resourceHelper.getString(R.string.confirm_and_pay_button)
            )
        )
        fetchInvoices()
        setAccountDetails()
    }

    private fun fetchInvoices() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val resultInvoices = invoicesRepository.getOverdueInvoices()
                handleInvoicesResponse(resultInvoices)
            } catch (e: Throwable) {
                // failures end loading and show a generic message
                showInvalidResponseError(resourceHelper.genericFailureMessage)
            }
        }
    }

    private fun setAccountDetails(clearCache: Boolean = false) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val accountDetails = accountRepository.getAccountDetails(clearCache)
                account = accountDetails.selectedAccount
                updateAccountViewState()
            } catch (e: Throwable) {
                // no error handler is set, so failures are dropped
            }
        }
    }

    /**
     * Loading ends for every outcome, but only Success publishes a list. Null data posts null, and
     * a Failure changes nothing the user can see.
     */
    fun handleInvoicesResponse(response: Result<List<InvoiceData>>) {
        hideLoadingIndicator()

        when (response) {
            is Result.Success -> {
                // postValue delivers asynchronously, unlike the direct viewState writes; toList
                // publishes a separate list rather than the response's own.
                invoicesLiveData.postValue(response.data?.toList())
            }
            is Result.Failure -> {
                loggingHelper.logException(
                    RuntimeException("Requested overdue invoices, Received - Failure ${response.message}")
                )
            }
            is Result.NetworkFailure -> {
                actionShowNoInternetDialog.call()
            }
        }
    }

    private fun hideLoadingIndicator() {
        // A null state stays null, so this relies on init having set a state first.
        viewState.value = viewState.value?.copy(loading = false)
    }

    private fun updateAccountViewState() {
        // The local val shadows the viewState property, hence the qualified this on the next line.
        val viewState = converter.toViewState(driver, account, showLoading = false, showNoConnectionView = false, isForOverdueBalance = true)
        this@OverdueBalanceViewModel.viewState.value = this@OverdueBalanceViewModel.viewState.value?.copy(accountViewState = viewState)
    }

    fun onAdyenPaymentOptionClicked() {
        // With no driver loaded the click is ignored. An account that cannot update its card gets
        // the generic failure message. NO_PAYMENT_METHOD opens the Adyen dialog with the billing
        // option and the driver's home country, and any other status navigates to the
        // payment-method screen.
        driver?.let { driver ->
            if (account.canUpdateCC()) {
                when (account.status) {
                    DriverAccount.Status.NO_PAYMENT_METHOD -> {
                        val event = AdyenPaymentMethodNavigationRequest(
                            account.primaryBillingOption,
                            EventAttribute.Attribute.ACCOUNT_SOURCE,
                            driver.homeCountryIso
                        )
                        showAdyenPaymentMethodDialog.postValue(event)
                    }
                    else -> navigateToPaymentMethodAction.call()
                }
            } else {
                showMessage(resourceHelper.genericFailureMessage)
            }
        }
    }

    fun onResume() {
        tracker.trackScreenView(trackingScreen())
        // Redraws with the driver and account already held, before the refetch below; a successful
        // refetch redraws the section again through updateSelectedAccount.
        updateAccountViewState()
        // false is passed as clearCache, so the repository's cached driver may be used.
        updateDriverDetails(false)
    }

    private fun updateDriverDetails(clearCache: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val result = driverRepository.getDriver(clearCache)
                handleDriverResult(result)
            } catch (e: Throwable) {
                // no error handler is set, so failures are dropped
            }
        }
    }

    fun handleDriverResult(result: DriverResult) {
        // Failure and UnusableDriver both end loading and show the generic message. NetworkFailure
        // shows the no-connection view instead and posts no message.
        when (result) {
            is DriverResult.Success -> driverSuccess(result.driver)
            is DriverResult.NetworkFailure -> driverNetworkFailure()
            is DriverResult.Failure, is DriverResult.UnusableDriver -> {
                showInvalidResponseError(resourceHelper.genericFailureMessage)
            }
        }
    }

    private fun driverSuccess(driver: Driver) {
        // Set before the account refresh, because updateAccountViewState reads this field.
        this.driver = driver
        updateSelectedAccount()
    }

    private fun driverNetworkFailure() {
        viewState.value = viewState.value?.copy(loading = false, showNoConnectionView = true)
    }

    private fun showInvalidResponseError(reason: String) {
        showMessage(reason)
        viewState.value = viewState.value?.copy(loading = false)
    }

    private fun updateView(overdueBalanceViewState: OverdueBalanceViewState) {
        viewState.value = overdueBalanceViewState
    }

    fun settleUnpaidInvoice() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Runs before the payment, so the next driver fetch does not use the cached driver
                // from before paying.
                driverRepository.clearDriver()
                // An empty label with loading on, so the button shows only its progress state
                // while the request runs.
                updateConfirmAndPayButtonState(true, "")
                // Uses the id of whichever account is held at this moment; a refresh finishing
                // earlier changes which id is sent.
                val settleUnpaidInvoiceResult = settleUnpaidInvoiceRepository.settleUnpaidInvoice(account.id)
                handleUnpaidInvoiceResult(settleUnpaidInvoiceResult)
            } catch (e: Throwable) {
                // failures restore the button and show a generic message
                updateConfirmAndPayButtonState(false, resourceHelper.getString(R.string.confirm_and_pay_button))
                showMessage(resourceHelper.genericFailureMessage)
            }
        }
    }

    private fun updateConfirmAndPayButtonState(confirmPayLoading: Boolean, confirmAndPayButtonText: String) {
        viewState.value = viewState.value?.copy(confirmPayLoading = confirmPayLoading, confirmAndPayButtonText = confirmAndPayButtonText)
    }

    suspend fun handleUnpaidInvoiceResult(settleUnpaidInvoiceResult: Result<*>) {
        // The button is restored before branching, so every result leaves it idle with its normal
        // label.
        updateConfirmAndPayButtonState(false, resourceHelper.getString(R.string.confirm_and_pay_button))

        when (settleUnpaidInvoiceResult) {
            is Result.Success<*> -> {
                // Its result is not used here; the confirmation fires only after this call
                // returns.
                driverRepository.getDriver(true) // refresh driver data
                showPaymentConfirmedMessageAction.call()
            }
            is Result.Failure -> showPaymentFailedBottomSheet()
            is Result.NetworkFailure -> actionShowNoInternetDialog.call()
        }
    }

    private fun showPaymentFailedBottomSheet() {
        // A dismissible sheet with a cross button and a single acknowledge button.
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                R.string.payment_failed_title,
                R.string.payment_failed_msg,
                buttonLabelId = R.string.dialog_got_it,
                isCancelable = true,
                showCrossButton = true
            )
        )
    }

    fun showCardDeclinedDialog() {
        // The sheet content comes from the helper; nothing in this class calls this method.
        val cardDeclinedDialog = paymentFailureMessageHelper.getBottomSheetCardDeclinedDialog()
        showBottomSheet(cardDeclinedDialog)
    }

    fun updateSelectedAccount() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Replaces the held account with the repository's current selection, then rebuilds
                // only the account section of the state.
                account = accountRepository.getSelectedAccount()
                updateAccountViewState()
            } catch (e: Throwable) {
                // no error handler is set, so failures are dropped
            }
        }
    }
}
