/*
 * Drives a confirmation screen for buying a damage waiver. setRequest must run first: it stores
 * the request, posts an initial view state and loads the driver and the selected account in the
 * background. confirmClicked checks those two with the status helper and either shows an error or
 * starts the purchase, which disables the button and starts an animation until
 * updateWaiverPlanResult handles the reply. Each outcome reaches the UI through one-shot actions
 * and events for closing, resetting or refreshing the waiver, snackbars and a payment-failure
 * sheet.
 */
package com.dranoza.dranoza.ui.account.waivers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DamageWaiversRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.WaiverPurchaseResult
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.PaymentFailureMessageHelper
import com.dranoza.dranoza.helpers.PaymentFailureViewStatus
import com.dranoza.dranoza.helpers.RateHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.StatusType
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import com.dranoza.dranoza.ui.shared.BottomSheetData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DamageProtectionConfirmationViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    val rateHelper: RateHelper,
    val damageWaiversRepository: DamageWaiversRepository,
    val rxSchedulerFactory: RxSchedulerFactory,
    val accountRepository: AccountRepository,
    val driverRepository: DriverRepository,
    private val paymentFailureMessageHelper: PaymentFailureMessageHelper,
    private val statusHelper: StatusHelper,
    private val loggingHelper: LoggingHelper
) : BaseViewModel(tools) {

    val viewState: MutableLiveData<DamageProtectionConfirmationViewState> = MutableLiveData()
    val closeAction = SingleLiveAction()
    val showSnackbar = SingleLiveEvent<Int>()
    val resetSelectedWaiverAction = SingleLiveAction()
    val refreshSelectedWaiverAction = SingleLiveAction()
    val startAnimationAction = SingleLiveAction()
    val stopAnimationAction = SingleLiveAction()
    val preAuthFailureAction = SingleLiveEvent<BottomSheetData>()

    /**
     * Controls both the button's enabled flag and its label in every posted view state, and is
     * false only while a purchase is in flight.
     */
    private var confirmButtonEnabled: Boolean = true
    /**
     * Stays null until the driver load in setRequest succeeds, so a confirm tapped before then
     * passes null to the status check.
     */
    private var driver: Driver? = null
    /**
     * Starts as the empty placeholder and is replaced once the repository returns the selected
     * account.
     */
    var selectedAccount: DriverAccount = emptyDriverAccount

    /**
     * Assigned by setRequest; updateView and purchaseWaiver read it, so reaching either one
     * earlier throws an uninitialized-property error.
     */
    private lateinit var request: DamageProtectionConfirmationRequest
    private val accountId: String get() = accountRepository.getSelectedAccountId()

    fun setRequest(request: DamageProtectionConfirmationRequest) {
        this.request = request
        updateView()
        // The driver loads asynchronously, and on any non-success result the previous driver value
        // is kept.
        viewModelScope.launch(Dispatchers.Main) {
            val result = driverRepository.getDriver(false)
            if (result is DriverResult.Success) {
                driver = result.driver
            }
        }
        setSelectedAccount()
    }

    fun closeClicked() {
        closeAction.call()
        resetSelectedWaiverAction.call()
    }

    fun confirmClicked() {
        // A suspended account closes the screen before the suspension dialog shows, and any status
        // other than suspended or allowed falls back to the generic account error.
        when (statusHelper.canAddDamageProtection(driver, selectedAccount)) {
            StatusType.SUSPENDED_ERROR -> {
                onDialogDismiss()
                actionShowAccountSuspendedDialog.call()
            }
            StatusType.ALLOWED -> purchaseWaiver()
            else -> showAccountError()
        }
    }

    fun onDialogDismiss() {
        closeClicked()
    }

    fun updateWaiverPlanResult(result: WaiverPurchaseResult) {
        // The button is re-enabled and the animation stopped before the branch, so every result
        // type leaves the button usable again.
        confirmButtonEnabled = true
        stopAnimationAction.call()
        updateView()
        when (result) {
            is WaiverPurchaseResult.Success -> handleUpdateWaiverPlanResultSuccess(result.key, result.frequency)
            is WaiverPurchaseResult.PreAuthenticationFailure -> handleUpdateWaiverPlanResultPaymentFailure(
                PaymentFailureViewStatus.PREAUTH_FAILURE
            )
            is WaiverPurchaseResult.CardExpireFailure -> handleUpdateWaiverPlanResultPaymentFailure(
                PaymentFailureViewStatus.CARD_EXPIRED
            )
            is WaiverPurchaseResult.Failure -> handleUpdateWaiverPlanResultFailure()
        }
    }

    private fun purchaseWaiver() {
        // The flag is cleared before updateView, so the posted state shows a disabled button with
        // an empty label.
        confirmButtonEnabled = false
        startAnimationAction.call()
        updateView()
        // Results are observed on the main thread because the handlers assign LiveData values
        // directly, and LiveData requires that to happen on the main thread.
        damageWaiversRepository.putWaiverPurchase(request.waiver.key, request.rate.unitCode, request.accountNumber)
            .observeOn(rxSchedulerFactory.mainThread())
            .subscribe { updateWaiverPlanResult(it) }
    }

    private fun setSelectedAccount() {
        viewModelScope.launch(Dispatchers.Main) {
            selectedAccount = accountRepository.getSelectedAccount()
        }
    }

    private fun updateView() {
        // postValue may be called from any thread; several rapid posts can be merged so that only
        // the latest state is delivered.
        viewState.postValue(
            DamageProtectionConfirmationViewState(
                request.waiver.name,
                rateHelper.getFormattedRate(request.rate.unitCode, request.rate.price, request.waiver.currencyIso),
                request.billingOption.lastFour,
                confirmButtonEnabled,
                getConfirmButtonLabel()
            )
        )
    }

    /**
     * For example, during a purchase confirmButtonEnabled is false, so the label is the empty
     * string instead of the confirm text.
     */
    private fun getConfirmButtonLabel() = if (confirmButtonEnabled) resourceHelper.getString(R.string.confirm_button) else ""

    private fun handleUpdateWaiverPlanResultSuccess(key: String, frequency: String) {
        // The tracking event records the waiver key and billing frequency returned in the success
        // result.
        val map = mapOf("Key" to key, "Frequency" to frequency)
        tracker.track(Tracker.TrackableAction.WAIVER_PURCHASED, map)
        closeAction.call()
        refreshSelectedWaiverAction.call()
        // On success observers get a refresh of the selected waiver, whereas the failure paths
        // reset it.
        showSnackbar.value = R.string.waiver_plan_updated
    }

    private fun handleUpdateWaiverPlanResultFailure() {
        closeAction.call()
        resetSelectedWaiverAction.call()
        showSnackbar.value = R.string.waiver_plan_not_updated
        // The RuntimeException is only built to carry the message to the logging helper and is
        // never thrown.
        loggingHelper.logException(RuntimeException("Requested - Waiver Purchase Requested, Received - Update Waiver Plan Failure"))
    }

    private fun handleUpdateWaiverPlanResultPaymentFailure(status: PaymentFailureViewStatus) {
        // Close and reset wait for the message data to arrive, but the exception is logged at
        // once.
        viewModelScope.launch(Dispatchers.Main) {
            // The helper receives the navigate and show-message actions so that the sheet data it
            // builds can trigger them.
            val paymentFailureMessageData = paymentFailureMessageHelper.getPaymentFailureMessageDataObservable(
                status, actionNavigate, actionShowMessage
            )
            preAuthFailureAction.postValue(paymentFailureMessageData)
            closeAction.call()
            resetSelectedWaiverAction.call()
        }
        // Adding the status name separates pre-authentication failures from expired-card failures
        // in the log.
        loggingHelper.logException(RuntimeException("Requested - Waiver Purchase Requested, Received - Update Waiver Plan Failure ${status.name}"))
    }

    private fun showAccountError() {
        onDialogDismiss()
        val message = resourceHelper.getString(R.string.account_problem_unknown)
        // The generic unknown-account message shows only after onDialogDismiss has already closed
        // the screen.
        showStatusErrorAction.value = message
    }
}
