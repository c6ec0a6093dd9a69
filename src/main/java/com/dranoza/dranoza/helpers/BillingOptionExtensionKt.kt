/*
 * Maps a BillingOption to the row models of the wallet list and of the payment selection list, and
 * both share the card label and expiry check. toPaymentOption returns null for any option whose
 * expiry month or year is empty. toPaymentSelectionOption keeps such options and marks them not
 * expired. Expiry is decided by TimeHelper.nowIsAfterWithTwoDigitYear, which gets the year and
 * month parsed as integers.
 */
@file:JvmName("BillingOptionExtensionKt")

package com.dranoza.dranoza.helpers

import com.dranoza.android.uicomponents.theme.textNegative
import com.dranoza.android.uicomponents.theme.textNeutralMedium
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.BillingOption
import com.dranoza.dranoza.ui.account.wallet.PaymentOption
import com.dranoza.dranoza.ui.account.wallet.payment_selection.PaymentSelectionOption

fun BillingOption.isDateNotEmpty(): Boolean {
    return this.expirationYear.isNotEmpty() && this.expirationMonth.isNotEmpty()
}

fun getCardText(resourceHelper: ResourceHelper, billingOption: BillingOption) =
    resourceHelper.getString(
        R.string.card_display_name_with_four_digits,
        billingOption.bankAccountName,
        billingOption.lastFour
    )

/**
 * toInt throws NumberFormatException when either field is empty or not a plain integer, so both
 * callers check isDateNotEmpty before calling this.
 */
fun isExpired(timeHelper: TimeHelper, billingOption: BillingOption): Boolean {
    return timeHelper.nowIsAfterWithTwoDigitYear(billingOption.expirationYear.toInt(), billingOption.expirationMonth.toInt())
}

fun BillingOption.toPaymentOption(
    resourceHelper: ResourceHelper,
    timeHelper: TimeHelper
): PaymentOption? =
    when {
        this.isDateNotEmpty() -> {
            val isExpired = isExpired(timeHelper, this)
            // The expired and expires strings each get the same month and year arguments, and only
            // the resource id depends on the expiry result.
            val cardExpiryString = resourceHelper.getString(
                if (isExpired)
                    R.string.wallet_expired
                else R.string.wallet_expires,
                this.expirationMonth,
                this.expirationYear
            )
            PaymentOption(
                optionId = this.accountBillingOptionId,
                cardText = getCardText(resourceHelper, this)!!,
                imageId = getCardDataByName(this.bankAccountName),
                primary = this.primary,
                expiryText = cardExpiryString!!,
                isExpired = isExpired,
                expiryDateColor = if (isExpired) textNegative else textNeutralMedium,
            )
        }
        else -> null
    }

fun BillingOption.toPaymentSelectionOption(
    resourceHelper: ResourceHelper,
    timeHelper: TimeHelper,
    selectedOptionId: String?
): PaymentSelectionOption {
    // An option with no expiry date counts as not expired here, whereas toPaymentOption drops it
    // entirely.
    val cardExpired = if (this.isDateNotEmpty()) {
        isExpired(timeHelper, this)
    } else {
        false
    }
    val billingId = this.accountBillingOptionId
    // When selectedOptionId is given, only a matching id is selected, even if another option is
    // primary; with null, the primary option is selected.
    return PaymentSelectionOption(
        optionId = billingId,
        cardText = getCardText(resourceHelper, this),
        imageId = getCardDataByName(this.bankAccountName),
        primary = this.primary,
        isExpired = cardExpired,
        selected = if (selectedOptionId != null)
            billingId == selectedOptionId
        else this.primary
    )
}
