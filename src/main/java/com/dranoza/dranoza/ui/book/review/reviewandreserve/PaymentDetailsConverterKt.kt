/*
 * Builds the payment details card state from a DriverAccount. It picks a billing option, checks
 * whether any billing is usable, and then derives the message, account label, card icon, error
 * text and click listener from the account flags. The result of noBillingAvailable feeds several
 * of these branches, so changing it affects all of them.
 */
@file:JvmName("PaymentDetailsConverterKt")

package com.dranoza.dranoza.ui.book.review.reviewandreserve

import com.dranoza.sharedui.components.PaymentDetailsViewState
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.getCardDataByName
import com.dranoza.dranoza.helpers.isExpired
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.emptyBillingOption

/**
 * Prebilled accounts look the option up by selectedOptionId; all other accounts always use
 * primaryBillingOption.
 */
private fun DriverAccount.billingOption(selectedOptionId: String?) =
    if (isPreBilled) {
        this.getBillingOptionByIdOrDefault(selectedOptionId)
    } else {
        primaryBillingOption
    }

fun getPaymentDetailsViewState(
    resourceHelper: ResourceHelper,
    timeHelper: TimeHelper,
    driverAccount: DriverAccount,
    clickListener: (() -> Unit)? = null,
    selectedOptionId: String? = null
): PaymentDetailsViewState {
    val billingOption = driverAccount.billingOption(selectedOptionId)
    // Despite its name, this is true when no billing is usable: either the option equals
    // emptyBillingOption or the status is NO_PAYMENT_METHOD.
    val billingOptionAvailable = noBillingAvailable(driverAccount, selectedOptionId)
    // The option name is shown only to owners and admins who have a usable billing option.
    val message = if (billingOptionAvailable || !driverAccount.isOwnerOrAdmin) ""
    else billingOption.billingOptionName
    // The branches are checked in order, so paper billing always shows the account name, before
    // the missing-payment and no-billing checks.
    val account = when {
        driverAccount.isPaperBilling -> resourceHelper.getString(
            R.string.selected_account_name, driverAccount.name)
        driverAccount.isPaymentMethodNotAdded() -> ""
        driverAccount.isOwnerOrAdmin and !billingOptionAvailable -> ""
        else -> resourceHelper.getString(R.string.selected_account_name, driverAccount.name)
    }
    // Non-owners always get the placeholder icon.
    val cardRes = if (driverAccount.isOwnerOrAdmin) {
        getCardDataByName(billingOption.bankAccountName)
    } else {
        R.drawable.ic_card_placeholder
    }
    // With no usable billing, expired is forced to true so that the error below becomes
    // no_card_attached. Paper billing is never treated as expired.
    val expired = if (driverAccount.isPaperBilling) {
        false
    } else if (billingOptionAvailable) {
        true
    } else {
        isExpired(timeHelper, billingOption)
    }
    // Delinquency takes priority over expiry. For example, a delinquent account with no card still
    // shows the delinquent text.
    val error = when {
        driverAccount.isDelinquent -> resourceHelper.getString(R.string.account_status_delinquent)
        expired -> when {
            billingOptionAvailable -> resourceHelper.getString(R.string.no_card_attached)
            else -> resourceHelper.getString(R.string.account_status_expired_payment_method)
        }
        else -> getErrorTextForAccount(resourceHelper, driverAccount)
    }
    // The click listener is passed on only when the account is both owner/admin and prebilled;
    // otherwise it is null.
    return PaymentDetailsViewState(
        message,
        account,
        cardRes,
        error,
        clickListener = if (driverAccount.isPaymentEditable()) clickListener else null
    )
}

/**
 * Fallback error text based on account status. For other statuses, owners and admins with
 * paymentClearPending see no_card_attached, and everyone else gets an empty string.
 */
private fun getErrorTextForAccount(
    resourceHelper: ResourceHelper,
    account: DriverAccount
): String = when (account.status) {
    DriverAccount.Status.NO_PAYMENT_METHOD -> resourceHelper.getString(R.string.no_card_attached)
    DriverAccount.Status.DELINQUENT -> resourceHelper.getString(R.string.account_status_delinquent)
    DriverAccount.Status.PAYMENT_METHOD_EXPIRED -> resourceHelper.getString(R.string.account_status_expired_payment_method)
    else -> if (account.isOwnerOrAdmin && account.paymentClearPending) {
        resourceHelper.getString(R.string.no_card_attached)
    } else {
        ""
    }
}

private fun DriverAccount.isPaymentEditable(): Boolean {
    return isOwnerOrAdmin && isPreBilled
}

/**
 * Looks up the billing option again, using the same rule as billingOption.
 */
private fun noBillingAvailable(driverAccount: DriverAccount, selectedOptionId: String?) =
    driverAccount.billingOption(selectedOptionId) == emptyBillingOption
        || driverAccount.status == DriverAccount.Status.NO_PAYMENT_METHOD
