/*
 * Keeps the payment-method screen's state in step with the driver's selected account. At
 * construction it reads the driver repository's cached result. If one exists, it resolves the
 * selected account through the account repository and renders the card text and image. Otherwise
 * it fetches the driver on the main dispatcher and, on success, runs the same path again. Every
 * assignment to viewState posts a new immutable copy to viewStateLiveData. The loaded driver gates
 * the Adyen dialog request.
 */
package com.dranoza.dranoza.ui.account.payment_method

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.helpers.PaymentFailureMessageHelper
import com.dranoza.dranoza.helpers.PaymentUpdateHelper
import com.dranoza.dranoza.helpers.getCardDataByName
import com.dranoza.dranoza.model.BillingOption
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.getEmptyDriverAccount
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodNavigationRequest
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.Observable

class PaymentMethodViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val accountRepository: AccountRepository,
    private val driverRepository: DriverRepository,
    private val paymentUpdateHelper: PaymentUpdateHelper,
    private val paymentFailureMessageHelper: PaymentFailureMessageHelper
) : BaseViewModel(tools) {

    val showAdyenPaymentMethodDialog = SingleLiveEvent<AdyenPaymentMethodNavigationRequest>()
    val viewStateLiveData = MutableLiveData<PaymentMethodViewState>()
    private var driver: Driver? = null
    /**
     * Each assignment posts to the LiveData. If several values are posted before the main thread
     * runs, observers get only the last one.
     */
    @VisibleForTesting
    var viewState by Delegates.observable(PaymentMethodViewState()) { _, _, newValue ->
        viewStateLiveData.postValue(newValue)
    }
    private var selectedAccount: DriverAccount = getEmptyDriverAccount()

    /**
     * Rendering starts here first, so a cached state or a fetch is already under way before any
     * view observes. The helper's payment-update reset follows.
     */
    init {
        setPaymentMethod()
        paymentUpdateHelper.resetPaymentUpdate()
    }

    /**
     * The empty account's billing option works as a sentinel, compared with ==. A match shows the
     * add prompt. Any other option formats its name and last four digits, for example a card name
     * with "1234".
     */
    private fun getCardNumberText(primaryBillingOption: BillingOption): String =
        if (primaryBillingOption == getEmptyDriverAccount().primaryBillingOption) {
            resourceHelper.getString(R.string.add_payment_method)
        } else {
            resourceHelper.getString(
                R.string.card_display_with_type,
                primaryBillingOption.bankAccountName, primaryBillingOption.lastFour
            )
        }

    /**
     * On success this renders again through setPaymentMethod, which reads the repository cache
     * rather than this result object.
     */
    private fun handleDriverResult(result: DriverResult) {
        if (result is DriverResult.Success) {
            driver = result.driver
            setPaymentMethod()
        } else {
            viewState = viewState.copy(isLoading = false)
            showMessage(resourceHelper.genericFailureMessage)
        }
    }

    /**
     * Each successful render clears the loading flag.
     */
    private fun onSelectedAccount(account: DriverAccount) {
        selectedAccount = account
        val primaryBillingOption = account.primaryBillingOption

        viewState = viewState.copy(
            subDetailText = resourceHelper.getString(R.string.update_payment_method_button),
            cardNumberText = getCardNumberText(primaryBillingOption),
            cardImageRes = getCardDataByName(primaryBillingOption.bankAccountName),
            isLoading = false
        )
    }

    private fun updateDriverDetails() {
        viewState = viewState.copy(isLoading = true)
        // Runs on Main, so viewState changes and messages happen on the UI thread. Any thrown
        // error takes the same path as a non-success result.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val result = driverRepository.getDriver(true)
                handleDriverResult(result)
            } catch (e: Throwable) {
                // Failures clear the loading flag and show a generic message
                viewState = viewState.copy(isLoading = false)
                showMessage(resourceHelper.genericFailureMessage)
            }
        }
    }

    /**
     * The request uses the account repository's selected account. The click is tracked whether or
     * not a driver has loaded.
     */
    fun onAdyenPaymentOptionClicked() {
        driver?.let {
            val adyenPaymentMethodNavigationRequest = AdyenPaymentMethodNavigationRequest(
                accountRepository.selectedAccount.primaryBillingOption,
                EventAttribute.PAYMENT_METHOD_SOURCE,
                it.homeCountryIso
            )
            showAdyenPaymentMethodDialog.postValue(adyenPaymentMethodNavigationRequest)
        } ?: showMessage(resourceHelper.genericFailureMessage)
        track(Tracker.TrackableAction.UPDATE_PAYMENT_METHOD_ROW_CLICKED, EventAttribute.PAYMENT_METHOD_SOURCE)
    }

    fun refreshDriver() {
        updateDriverDetails()
    }

    /**
     * A cache hit is wrapped in a one-item Observable. A cache miss triggers a network fetch,
     * which shows the loading state.
     */
    fun setPaymentMethod() {
        val result = driverRepository.cachedResult
        result?.let {
            driver = it.driver
            subscribe(
                accountRepository
                    .getSelectedDriverAccount(Observable.just(it)),
                this::onSelectedAccount
            )
        } ?: refreshDriver()
    }

    fun showCardDeclinedDialog() {
        showBottomSheet(paymentFailureMessageHelper.getBottomSheetCardDeclinedDialog())
    }
}
