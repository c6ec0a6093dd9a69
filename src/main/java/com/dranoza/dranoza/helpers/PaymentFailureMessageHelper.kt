/*
 * Builds the bottom-sheet content shown when a payment fails: expired card, failed
 * pre-authorisation, no payment method, or a declined card. Titles, texts and button labels are
 * chosen by whether the account is owner or admin. The suspend entry point stores the two event
 * sinks, fetches the selected account and dispatches on the status to one builder. Each builder
 * saves that account in a field, and the button callbacks read the fields only when pressed. The
 * entry point must therefore run before a button is clicked, and building another sheet replaces
 * the account that an earlier sheet's button acts on.
 */
package com.dranoza.dranoza.helpers

import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodNavigationRequest
import com.dranoza.dranoza.ui.architecture.NavigationRequest
import com.dranoza.dranoza.ui.shared.BottomSheetData

import javax.inject.Inject

class PaymentFailureMessageHelper @Inject constructor(
    val resourceHelper: ResourceHelper,
    val accountRepository: AccountRepository,
    val rxSchedulerFactory: RxSchedulerFactory,
    val featureSwitch: FeatureSwitch,
    val driverRepository: DriverRepository,
    val appNavigationHelper: AppNavigationHelper,
    val statusHelper: StatusHelper,
    val paymentUpdateHelper: PaymentUpdateHelper,
) {
    /**
     * Overwritten by every per-status builder and read only inside the button callbacks, so it
     * always reflects the most recently built sheet.
     */
    lateinit var driverAccount: DriverAccount
    /**
     * Only getPaymentFailureMessageDataObservable assigns this and actionShowMessage, so sheets
     * built through getBottomSheetData alone leave them unset.
     */
    lateinit var actionNavigate: SingleLiveEvent<NavigationRequest>
    lateinit var actionShowMessage: SingleLiveEvent<String>

    /**
     * Assigns the sinks before building so that callbacks created below can post to them, then
     * loads the selected account and delegates to getBottomSheetData.
     */
    suspend fun getPaymentFailureMessageDataObservable(
        viewStatus: PaymentFailureViewStatus,
        actionNavigate: SingleLiveEvent<NavigationRequest>,
        actionShowMessage: SingleLiveEvent<String>,
        navigateToPaymentSelectionAction: SingleLiveAction? = null,
        canSelectAlternativePaymentMethod: Boolean = false
    ): BottomSheetData {
        this.actionNavigate = actionNavigate
        this.actionShowMessage = actionShowMessage

        return getBottomSheetData(
            viewStatus,
            accountRepository.getSelectedAccount(false),
            navigateToPaymentSelectionAction,
            canSelectAlternativePaymentMethod
        )
    }

    fun getBottomSheetData(
        viewStatus: PaymentFailureViewStatus,
        driverAccount: DriverAccount,
        navigateToPaymentSelectionAction: SingleLiveAction? = null,
        canSelectAlternativePaymentMethod: Boolean = false
    ): BottomSheetData {
        // Because this when is used as an expression over the enum, it must cover every
        // PaymentFailureViewStatus, so a new status will not compile until it gets a branch here.
        return when (viewStatus) {
            PaymentFailureViewStatus.CARD_EXPIRED -> {
                getBottomSheetDataForCardExpired(driverAccount)
            }
            PaymentFailureViewStatus.PREAUTH_FAILURE -> {
                getBottomSheetDataForPreAuthFailure(
                    driverAccount, navigateToPaymentSelectionAction, canSelectAlternativePaymentMethod
                )
            }
            PaymentFailureViewStatus.NO_PAYMENT_METHOD -> {
                getBottomSheetDataForNoPaymentMethodFailure(
                    driverAccount, navigateToPaymentSelectionAction
                )
            }
        }
    }

    /**
     * Owners and admins see an update prompt; other users get the not-authorized text and a
     * dismiss label, but both share onButtonClicked, which does nothing for them.
     */
    fun getBottomSheetDataForCardExpired(driverAccount: DriverAccount): BottomSheetData {
        this.driverAccount = driverAccount
        val isOwnerOrAdmin = driverAccount.isOwnerOrAdmin
        val title =
            if (isOwnerOrAdmin) resourceHelper.getString(R.string.account_status_expired_payment_method) else resourceHelper.getString(
                R.string.not_authorize_payment
            )
        val text = if (isOwnerOrAdmin) resourceHelper.getString(R.string.card_expired_owner_message)
        else resourceHelper.getString(R.string.authentication_failure_non_owner_message)
        val buttonText =
            if (isOwnerOrAdmin) resourceHelper.getString(R.string.update_payment_method_button)
            else resourceHelper.getString(R.string.dialog_got_it)

        // The bound reference is evaluated at click time, so it uses whatever driverAccount and
        // actionNavigate hold then, not necessarily the values set here.
        return BottomSheetData(
            titleText = title,
            promptText = text,
            buttonLabel = buttonText,
            confirmAction = ::onButtonClicked,
            cancelableFlag = true
        )
    }

    fun getBottomSheetDataForPreAuthFailure(
        driverAccount: DriverAccount,
        navigateToPaymentSelectionAction: SingleLiveAction? = null,
        canSelectAlternativePaymentMethod: Boolean = false
    ): BottomSheetData {
        this.driverAccount = driverAccount
        val isOwnerOrAdmin = driverAccount.isOwnerOrAdmin

        // The user picks another card to charge instead of updating the failed one.
        if (canSelectAlternativePaymentMethod) {
            val title = resourceHelper.getString(R.string.could_not_charge_your_card)
            val text = if (isOwnerOrAdmin)
                resourceHelper.getString(R.string.pre_authentication_failure_owner_message)
            else resourceHelper.getString(R.string.pre_authentication_failure_non_owner_message)
            val buttonText = if (isOwnerOrAdmin)
                resourceHelper.getString(R.string.change_payment_method_button)
            else resourceHelper.getString(R.string.dialog_got_it)
            // The lambda captures this call's navigateToPaymentSelectionAction, so the action
            // passed now is the one invoked on click.
            return BottomSheetData(
                title,
                text,
                buttonText,
                { onPaymentSelectionButtonClicked(navigateToPaymentSelectionAction) },
                cancelableFlag = true
            )
        } else {
            // Without alternative selection the wording matches the expired-card sheet except for
            // the owner title, and the button navigates to card update instead of selection.
            val title =
                if (isOwnerOrAdmin) resourceHelper.getString(R.string.update_payment) else resourceHelper.getString(
                    R.string.not_authorize_payment
                )
            val text = if (isOwnerOrAdmin) resourceHelper.getString(R.string.authentication_failure_owner_message)
            else resourceHelper.getString(R.string.authentication_failure_non_owner_message)
            val buttonText =
                if (isOwnerOrAdmin) resourceHelper.getString(R.string.update_payment_method_button)
                else resourceHelper.getString(R.string.dialog_got_it)
            return BottomSheetData(
                title,
                text,
                buttonText,
                ::onButtonClicked,
                cancelableFlag = true
            )
        }
    }

    /**
     * The title is the same for every role; only the message and button label depend on ownership.
     */
    fun getBottomSheetDataForNoPaymentMethodFailure(
        driverAccount: DriverAccount,
        navigateToPaymentSelectionAction: SingleLiveAction? = null
    ): BottomSheetData {
        this.driverAccount = driverAccount
        val isOwnerOrAdmin = driverAccount.isOwnerOrAdmin
        val title = resourceHelper.getString(R.string.no_card_title)
        val text = if (isOwnerOrAdmin) resourceHelper.getString(R.string.no_card_message)
        else resourceHelper.getString(R.string.no_card_driver_message)
        val buttonText =
            if (isOwnerOrAdmin) resourceHelper.getString(R.string.no_card_add_button)
            else resourceHelper.getString(R.string.dialog_got_it)

        val buttonAction = { onPaymentSelectionButtonClicked(navigateToPaymentSelectionAction) }

        return BottomSheetData(
            title,
            text,
            buttonText,
            buttonAction,
            cancelableFlag = true
        )
    }

    /**
     * Reads none of the lateinit fields and passes no confirm action, so it can be built before
     * the entry point has run. Once the update-failure limit is reached, the problem-adding texts
     * replace the declined texts.
     */
    fun getBottomSheetCardDeclinedDialog(): BottomSheetData {
        val addingPaymentFailed = paymentUpdateHelper.isPaymentUpdateFailedLimitReached()

        val title = if (addingPaymentFailed)
            resourceHelper.getString(R.string.problem_adding_payment_dialog_title)
        else
            resourceHelper.getString(R.string.card_declined_dialog_title)

        val text = if (addingPaymentFailed)
            resourceHelper.getString(R.string.problem_adding_payment_dialog_text)
        else
            resourceHelper.getString(R.string.card_declined_dialog_text)

        val buttonText = resourceHelper.getString(R.string.got_it)

        return BottomSheetData(title, text, buttonText, cancelableFlag = true)
    }

    /**
     * Example: an owner with a cached driver result and canUpdateCC true triggers the supplied
     * action, or nothing if it is null. If canUpdateCC is false, the generic failure message is
     * posted instead. Non-owners and a missing cache produce no effect at all.
     */
    private fun onPaymentSelectionButtonClicked(navigateToPaymentSelectionAction: SingleLiveAction? = null) {
        if (driverAccount.isOwnerOrAdmin && driverRepository.getCachedResult() != null) {
            if (driverAccount.canUpdateCC()) {
                navigateToPaymentSelectionAction?.call()
            } else {
                actionShowMessage.value = resourceHelper.genericFailureMessage
            }
        }
    }

    /**
     * Unlike the selection handler, this builds the navigation request itself and needs the cached
     * driver result for homeCountryIso. A null cache silently skips both navigation and the
     * failure message.
     */
    private fun onButtonClicked() {
        if (driverAccount.isOwnerOrAdmin) {
            driverRepository.getCachedResult()?.let {
                if (driverAccount.canUpdateCC()) {
                    // The billing option comes from the stored account, while the country comes
                    // from the cached driver, so the two sources can differ if the cache belongs
                    // to another fetch.
                    actionNavigate.value = AdyenPaymentMethodNavigationRequest(
                        billingOption = driverAccount.primaryBillingOption,
                        trackingSourceAttribute = EventAttribute.Attribute.ACCOUNT_SOURCE,
                        homeCountryIso = it.driver.homeCountryIso
                    )
                } else {
                    actionShowMessage.value = resourceHelper.genericFailureMessage
                }
            }
        }
    }
}
