/*
 * Drives the flow for updating a payment method through the Adyen drop-in. setRequest reads the
 * navigation request from the bundle, which sets actionType. It may go straight to the decline
 * path when the failure limit is reached. Otherwise it either shows a pre-authorization warning
 * for UK home countries or fetches payment methods at once. A successful fetch posts an
 * AdyenConfig for the screen to launch drop-in, and handleDropInResult reacts to the user's
 * outcome. An authorised payment response collected from adyenNotifier triggers the billing info
 * update. actionType decides whether failures show a message or decline dialog, or post
 * showErrorOnUpdateEvent for the wallet screen.
 */
package com.dranoza.dranoza.ui.account.adyen

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.adyen.checkout.dropin.DropInResult
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.BillingInfoUpdateRepository
import com.dranoza.dranoza.api.repositories.BillingInfoUpdateResult
import com.dranoza.dranoza.api.repositories.adyen.AdyenConfig
import com.dranoza.dranoza.api.repositories.adyen.PaymentResponse
import com.dranoza.dranoza.api.rest.AdyenDropInService
import com.dranoza.dranoza.api.rest.AdyenNotifier
import com.dranoza.dranoza.api.rest.AdyenUsage
import com.dranoza.dranoza.helpers.PaymentUpdateHelper
import com.dranoza.dranoza.helpers.filterNullValue
import com.dranoza.dranoza.model.BillingInfoUpdateRequest
import com.dranoza.dranoza.model.BillingInfoUpdateRequestBody
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.account.wallet.WalletActionType
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.book.review.reviewandpay.UK_COUNTRIES
import com.dranoza.dranoza.ui.shared.AlertDialogData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Result code meaning success. The checks in this class compare against the same literal string.
 */
const val AUTHORIZED_PAYMENT_STATUS = "Authorised"
/**
 * setRequest reads the bundle with the literal "INTENT_KEY", which equals this value.
 */
const val INTENT_KEY = "INTENT_KEY"
/**
 * Added to the tracking event of every payment method fetch, including fetches that ran without
 * the warning alert.
 */
internal val OK_BUTTON_CLICKED =  EventAttribute("Button Clicked", "ok")
internal val CANCEL_BUTTON_CLICKED =  EventAttribute("Button Clicked", "Cancel")

@Suppress("TooManyFunctions")
class AdyenPaymentMethodViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val adyenUseCase: AdyenUseCase,
    private val accountRepository: AccountRepository,
    private val billingInfoUpdateRepository: BillingInfoUpdateRepository,
    private val adyenNotifier: AdyenNotifier,
    private val paymentUpdateHelper: PaymentUpdateHelper,
) : BaseViewModel(tools) {

    // Held only while the pre-auth warning alert is open. It is cleared on confirm and on cancel.
    private var savedRequest: AdyenPaymentMethodNavigationRequest? = null
    // Taken from the request in setRequest. When set, it is placed before the button attribute in
    // click events.
    private var sourceAttribute: EventAttribute? = null
    var tools: BaseViewModelTools = tools

    // Posted true when a fetch starts, and false when a payment-methods or billing-update result
    // is handled.
    val loadingIndicatorEvent = SingleLiveEvent<Boolean>()
    val dismissDialogAction = SingleLiveAction()
    val paymentMethodUpdatedAction = SingleLiveAction()
    // Carries the wallet action type, so the screen can show a wallet-specific error instead of
    // the generic message and dismiss.
    val showErrorOnUpdateEvent = SingleLiveEvent<WalletActionType>()
    val adyenConfigEvent = SingleLiveEvent<AdyenConfig>()
    val showCardDeclinedDialogAction = SingleLiveAction()

    // setRequest overwrites this value. Every result handler uses it to choose between the
    // non-wallet and wallet failure paths.
    private var actionType: WalletActionType = WalletActionType.NON_WALLET_ACTION

    private fun clearSavedRequest() { savedRequest = null }

    private fun dismiss() { dismissDialogAction.call() }

    // The fetch runs on Main and its result goes to handlePaymentMethodsResponse. runCatching
    // discards any exception, and in that case no result handler runs.
    private fun fetchPaymentMethods(request: AdyenPaymentMethodNavigationRequest) {
        loadingIndicatorEvent.postValue(true)
        viewModelScope.launch(Dispatchers.Main) {
            // failures are ignored
            runCatching {
                handlePaymentMethodsResponse(adyenUseCase.getAdyenPaymentMethods(request))
            }
        }
        // Starts collecting payment responses right after launching, without waiting for the fetch
        // to finish.
        initAdyenNotifier()
        tracker.track(
            Tracker.TrackableAction.UPDATE_PAYMENT_METHOD_DIALOG_BUTTON_CLICKED,
            buildList {
                sourceAttribute?.let { add(it) }
                add(OK_BUTTON_CLICKED)
            }
        )
    }

    // Confirm action of the warning alert. It does nothing when no request is saved, so a second
    // confirm cannot fetch again.
    private fun fetchPaymentMethodsWithSavedRequest() {
        savedRequest?.let {
            fetchPaymentMethods(it)
            savedRequest = null
        }
    }

    private fun handleBillingInfoUpdateResult(result: BillingInfoUpdateResult) {
        loadingIndicatorEvent.postValue(false)
        // Any result other than Success, of whatever kind, is reported through
        // showErrorOnUpdateEvent with the current actionType.
        when (result) {
            BillingInfoUpdateResult.Success -> paymentMethodUpdatedAction.call()
            else -> {
                showErrorOnUpdateEvent.postValue(actionType)
            }
        }
    }

    private fun handlePaymentMethodChangeSuccess(response: PaymentsMethodsResponse.Success) {
        adyenConfigEvent.postValue(response.config)
    }

    private fun handlePaymentMethodsResponse(response: PaymentsMethodsResponse) {
        loadingIndicatorEvent.postValue(false)
        when (response) {
            is PaymentsMethodsResponse.Success -> {
                handlePaymentMethodChangeSuccess(response)
            }
            else -> {
                // Non-wallet flows show a generic failure message and close the dialog. Wallet
                // flows leave the error display to the screen.
                if (actionType == WalletActionType.NON_WALLET_ACTION) {
                    showMessage(resourceHelper.getString(R.string.adyen_payment_update_failed))
                    dismiss()
                } else {
                    showErrorOnUpdateEvent.postValue(actionType)
                }
            }
        }
    }

    private fun initAdyenNotifier() {
        adyenNotifier.collect {
            // Billing info is updated only when AdyenDropInService's shared adyenUsage says the
            // drop-in was started to set a payment method.
            val autoUpdateBillingInto = AdyenDropInService.adyenUsage == AdyenUsage.SET_PAYMENT_METHOD
            if (autoUpdateBillingInto && it is PaymentResponse.Success && it.resultCode == "Authorised") {
                updateBillingInfo(it)
            }
        }
    }

    // Cancel action of the warning alert. It drops the saved request so a later confirm cannot use
    // it.
    private fun preAuthWarningAlertCanceled() {
        trackCancelButtonClicked()
        clearSavedRequest()
        dismiss()
    }

    private fun shouldShowPreAuthWarningDialog(request: AdyenPaymentMethodNavigationRequest) {
        // Membership test on the ISO code. A code in UK_COUNTRIES waits for the user's answer, and
        // any other code fetches immediately.
        if (UK_COUNTRIES.contains(request.homeCountryIso)) {
            // save the request and show the pre auth warning alert if the home country is in the UK
            savedRequest = request
            showPreAuthWarningAlert()
        } else {
            // fetch payment methods if the home country is not in the UK
            fetchPaymentMethods(request)
        }
    }

    // Non-wallet flows show the card-declined dialog. Every wallet action type posts to
    // showErrorOnUpdateEvent instead.
    private fun showDeclineAndDismiss() {
        when (actionType) {
            WalletActionType.NON_WALLET_ACTION -> {
                showCardDeclinedDialogAction.call()
            }
            else -> showErrorOnUpdateEvent.postValue(actionType)
        }
    }

    private fun showPreAuthWarningAlert() {
        val title = resourceHelper.getString(R.string.update_payment_method)
        val message = resourceHelper.getString(R.string.preauth_warning)
        val ok = resourceHelper.getString(R.string.dialog_ok)
        val cancel = resourceHelper.getString(R.string.cancel)
        // Cancelable alert whose buttons route to fetchPaymentMethodsWithSavedRequest or
        // preAuthWarningAlertCanceled.
        showAlert(
            AlertDialogData(
                tag = "PRE_AUTH_ADYEN_WARNING_ALERT",
                title = title,
                message = message,
                confirmLabel = ok,
                cancelLabel = cancel,
                cancelable = true,
                confirmAction = { fetchPaymentMethodsWithSavedRequest() },
                cancelAction = { preAuthWarningAlertCanceled() },
            )
        )
    }

    /**
     * @param paymentResponse the response from the Adyen SDK
     */
    private fun updateBillingInfo(paymentResponse: PaymentResponse.Success) {
        // Builds the request from the authorised response and hands the repository result to
        // handleBillingInfoUpdateResult.
        val updateRequest = paymentResponse.getBillingInfoUpdateRequest()
        subscribe(billingInfoUpdateRepository.requestBillingInfoUpdate(updateRequest)) {
            handleBillingInfoUpdateResult(it)
        }
    }

    // Maps the Adyen response onto the billing update body. Token, expiration month and year, and
    // billing type are sent as null. Card details come from additionalData, and city, state or
    // province, and country pass through filterNullValue.
    fun PaymentResponse.Success.getBillingInfoUpdateRequest(): BillingInfoUpdateRequest {
        val address = this.billingAddress
        return BillingInfoUpdateRequest(
            accountId = accountRepository.getSelectedAccountId(),
            body = BillingInfoUpdateRequestBody(
                accountHolderName = holderName,
                token = null,
                gatewayReferenceId = pspReference,
                lastFour = additionalData?.cardSummary,
                expirationMonth = null,
                expirationYear = null,
                creditCardType = additionalData?.paymentMethod,
                billingType = null,
                addressLineOne = address?.addressLineOne,
                municipality = address?.city.filterNullValue(),
                region = address?.stateOrProvince.filterNullValue(),
                postalCode = postalCode,
                country = address?.country.filterNullValue(),
                bankIdentificationNumber = additionalData?.cardBin,
                processorReference = additionalData?.recurringDetailReference,
                processorToken = additionalData?.shopperReference,
                expiryDate = additionalData?.expiryDate,
            ),
        )
    }

    /**
     * @param dropInResult the user interaction with the Adyen UI
     */
    fun handleDropInResult(dropInResult: DropInResult) {
        // Every outcome is tracked under the same action with a different result attribute.
        when (dropInResult) {
            is DropInResult.CancelledByUser -> {
                track(
                    Tracker.TrackableAction.ADYEN_PAYMENT_UPDATE_COMPLETED,
                    EventAttribute.Attribute.RESULT_CANCELED,
                )
                dismiss()
            }
            is DropInResult.Error -> {
                track(
                    Tracker.TrackableAction.ADYEN_PAYMENT_UPDATE_COMPLETED,
                    listOf(
                        EventAttribute.Attribute.RESULT_FAILURE,
                        EventAttribute("Reason", dropInResult.reason ?: ""),
                    ),
                )

                // increment the failed payment update counter
                paymentUpdateHelper.addPaymentUpdateFailed()
                // Error outcomes count toward the failure limit that setRequest checks.
                showDeclineAndDismiss()
            }
            is DropInResult.Finished -> {
                track(
                    Tracker.TrackableAction.ADYEN_PAYMENT_UPDATE_COMPLETED,
                    listOf(
                        EventAttribute.Attribute.RESULT_FINISHED,
                        EventAttribute("Reason", dropInResult.result),
                    ),
                )
                // A finished result other than "Authorised" counts as a failure. An authorised
                // finish does nothing here, because the billing update is driven by adyenNotifier.
                if (dropInResult.result != "Authorised") {
                    // increment the failed payment update counter
                    paymentUpdateHelper.addPaymentUpdateFailed()
                    showDeclineAndDismiss()
                }
            }
        }
    }

    // saves the request parcel and determines whether the preauth warning alert needs to
    // be shown or not
    fun setRequest(bundle: Bundle) {
        // API 33 and later use the typed getParcelable overload. Older versions use the generic
        // form.
        val request = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(
                "INTENT_KEY",
                AdyenPaymentMethodNavigationRequest::class.java
            )
        } else {
            bundle.getParcelable<AdyenPaymentMethodNavigationRequest>("INTENT_KEY")
        }
        // A missing request falls back to the non-wallet type, so the limit check below still
        // applies.
        actionType = request?.actionType ?: WalletActionType.NON_WALLET_ACTION
        // show the decline alert if the user has exceeded the failed payment update limit
        if (paymentUpdateHelper.isPaymentUpdateFailedLimitReached() &&
            actionType == WalletActionType.NON_WALLET_ACTION
        ) {
            // Once the failure limit is reached, a non-wallet request is never saved or fetched.
            // Wallet requests skip this check.
            showDeclineAndDismiss()
            return
        }

        // With no request in the bundle, nothing further happens.
        request?.let {
            sourceAttribute = it.trackingSourceAttribute
            shouldShowPreAuthWarningDialog(it)
        }
    }

    // Also called from the warning cancel path. The source attribute is included only once
    // setRequest has stored it.
    fun trackCancelButtonClicked() {
        tracker.track(
            Tracker.TrackableAction.UPDATE_PAYMENT_METHOD_DIALOG_BUTTON_CLICKED,
            buildList {
                sourceAttribute?.let { add(it) }
                add(CANCEL_BUTTON_CLICKED)
            }
        )
    }
}
