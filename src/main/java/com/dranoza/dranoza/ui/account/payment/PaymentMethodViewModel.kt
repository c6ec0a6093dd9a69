/*
 * Drives the payment-method screen. It resolves the driver and their selected billing account,
 * publishes a PaymentMethodViewState through viewStateLiveData, and emits one-shot requests to
 * open the Adyen payment dialog. setPaymentMethod prefers the repository's cached driver result.
 * Without one, it fetches a fresh driver in a coroutine, and a successful fetch feeds back into
 * setPaymentMethod. Each change copies the current viewState, and every assignment posts the new
 * value. Fetch failures clear the loading flag and show the generic failure message.
 */
package com.dranoza.dranoza.ui.account.payment

import androidx.annotation.MainThread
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
import com.dranoza.dranoza.helpers.getSmallCardImage
import com.dranoza.dranoza.model.BillingOption
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.tracking.EventAttribute.Attribute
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

    /**
     * Set from the cached result or from a successful fetch. While it is null,
     * onAdyenPaymentOptionClicked shows an error instead of the dialog.
     */
    private var driver: Driver? = null
    val showAdyenPaymentMethodDialog = SingleLiveEvent<AdyenPaymentMethodNavigationRequest>()
    val viewStateLiveData = MutableLiveData<PaymentMethodViewState>()

    /**
     * postValue lets any thread assign viewState, though rapid successive assignments may reach
     * observers as a single update.
     */
    var viewState by Delegates.observable(PaymentMethodViewState()) { _, _, newValue ->
        viewStateLiveData.postValue(newValue)
    }
    private var selectedAccount = emptyDriverAccount

    /**
     * Loading starts at construction, so the screen fills without an explicit call from the view.
     */
    init {
        setPaymentMethod()
        paymentUpdateHelper.resetPaymentUpdate()
    }

    private fun getCardNumberText(optionItem: BillingOption): String {
        // A billing option equal to the empty account's option means no card is on file, so the
        // row offers to add a payment method instead of showing a name and last four digits.
        return if (optionItem == emptyDriverAccount.primaryBillingOption) {
            resourceHelper.getString(R.string.add_payment_method)
        } else {
            resourceHelper.getString(
                R.string.card_display_with_type,
                optionItem.bankAccountName,
                optionItem.lastFour
            )
        }
    }

    @MainThread
    @VisibleForTesting
    internal fun handleDriverResult(driverRepositoryResult: DriverResult) {
        // Only Success updates driver and rebuilds the view state; every other result ends loading
        // and shows the generic message.
        when (driverRepositoryResult) {
            is DriverResult.Success -> {
                driver = driverRepositoryResult.driver
                setPaymentMethod()
            }
            else -> {
                viewState = viewState.copy(isLoading = false)
                showMessage(resourceHelper.genericFailureMessage)
            }
        }
    }

    private fun updateDriverDetails() {
        // isLoading is set back to false when setPaymentMethod receives the selected account, or
        // when the fetch fails.
        viewState = viewState.copy(isLoading = true)
        // Launched on Main because handleDriverResult is annotated @MainThread.
        viewModelScope.launch(Dispatchers.Main) {
            // Failures while fetching the driver show a generic failure message
            try {
                val result = driverRepository.getDriver(true)
                handleDriverResult(result)
            } catch (e: Throwable) {
                viewState = viewState.copy(isLoading = false)
                showMessage(resourceHelper.genericFailureMessage)
            }
        }
    }

    fun onAdyenPaymentOptionClicked() {
        // With no driver loaded there is no home country for the request, so an error is shown
        // instead; the click is tracked in both cases.
        driver?.let {
            showAdyenPaymentMethodDialog.postValue(
                AdyenPaymentMethodNavigationRequest(
                    accountRepository.selectedAccount.primaryBillingOption,
                    Attribute.PAYMENT_METHOD_SOURCE,
                    it.homeCountryIso
                )
            )
        } ?: run {
            showMessage(resourceHelper.genericFailureMessage)
        }
        track(Tracker.TrackableAction.UPDATE_PAYMENT_METHOD_ROW_CLICKED, Attribute.PAYMENT_METHOD_SOURCE)
    }

    fun refreshDriver() {
        updateDriverDetails()
    }

    fun setPaymentMethod() {
        val cachedDriverResult = driverRepository.cachedResult
        if (cachedDriverResult != null) {
            driver = cachedDriverResult.driver
            val cachedDriverSource = Observable.just<DriverResult>(cachedDriverResult)
            // Wraps the cached result so getSelectedDriverAccount receives it as its driver
            // source.
            subscribe(accountRepository.getSelectedDriverAccount(cachedDriverSource)) { driverAccount ->
                this.selectedAccount = driverAccount
                // Positional copy sets the update button label, the card text, a card image chosen
                // by bank account name, and isLoading false; for example, an account with a card
                // shows the card_display_with_type string and loading ends.
                viewState = viewState.copy(
                    resourceHelper.getString(R.string.update_payment_method_button),
                    getCardNumberText(driverAccount.primaryBillingOption),
                    getSmallCardImage(driverAccount.primaryBillingOption.bankAccountName),
                    false
                )
            }
        } else {
            // With no cache, fetch the driver; a successful result calls setPaymentMethod again.
            refreshDriver()
        }
    }

    fun showCardDeclinedDialog() {
        showBottomSheet(paymentFailureMessageHelper.getBottomSheetCardDeclinedDialog())
    }
}
