/*
 * Holds all the data a payment-method form shows: card fields, billing address, per-field error
 * string ids and the top-level and account message settings. The secondary constructor builds a
 * fresh, unvalidated state from stored PaymentData with every error cleared. hasError() then
 * reports whether any field check has flagged a problem. Each @StringRes error field uses 0 for
 * "no error" and otherwise holds the id of the message to show.
 */
package com.dranoza.dranoza.ui.account

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.CardData
import com.dranoza.dranoza.helpers.getCardData
import com.dranoza.dranoza.model.PaymentData
import java.util.Locale

/**
 * As a data class, its equals, hashCode and copy are generated from every primary-constructor
 * property, so two states with identical values compare equal.
 */
data class PaymentMethodViewState(
    val cardData: CardData?,
    val creditCardNumber: String,
    val creditCardHolderName: String?,
    val expiryMonth: String?,
    val expiryYear: String?,
    val cvv: String,
    val addressLine1: String?,
    val addressLine2: String?,
    val city: String?,
    val postalCode: String?,
    val countryCode: String,
    val region: String,
    @StringRes val cardNumberError: Int,
    @StringRes val expiryError: Int,
    @StringRes val cvvError: Int,
    val countryMissing: Boolean,
    val requiredRegionMissing: Boolean,
    val regionRequired: Boolean,
    @StringRes val holderError: Int,
    @StringRes val addressLine1Error: Int,
    @StringRes val cityError: Int,
    @StringRes val postalCodeError: Int,
    val validated: Boolean,
    val showLoadingIndicator: Boolean = false,
    val showTopLevelMessage: Boolean,
    val topLevelMessage: String?,
    @ColorRes val topLevelMessageColour: Int,
    val showAccountErrorMessage: Boolean = false,
    val accountErrorMessage: String?,
    val paymentErrorViewStatus: PaymentErrorViewStatus,
    @DrawableRes val cardImageRes: Int
) {
    /**
     * An error id counts only when it is non-zero, and the two missing flags count directly. For
     * example, a state whose only change is a non-zero cvvError returns true. regionRequired,
     * validated and the message fields are never read, so a state showing only a top-level message
     * still returns false.
     */
    fun hasError(): Boolean {
        return cardNumberError != 0 ||
            cvvError != 0 ||
            countryMissing ||
            requiredRegionMissing ||
            expiryError != 0 ||
            holderError != 0 ||
            addressLine1Error != 0 ||
            cityError != 0 ||
            postalCodeError != 0
    }

    /**
     * Every error id starts at 0 and both missing flags start false, so hasError() on the result
     * is false. The expiryYear argument replaces the stored year only when it is non-empty: "27"
     * is kept, while "" or null falls back to billingData.expirationYear. A null country becomes
     * an empty countryCode. When getCardData returns null, cardImageRes falls back to
     * ic_generic_card.
     */
    constructor(
        billingData: PaymentData,
        topLevelMessage: String? = null,
        showTopLevelMessage: Boolean = false,
        @ColorRes topLevelMessageColour: Int = R.color.colorError,
        expiryYear: String? = ""
    ) : this(
        cardData = getCardData(billingData),
        creditCardNumber = billingData.cardNumber,
        creditCardHolderName = billingData.accountHolderName,
        expiryMonth = billingData.expirationMonth,
        expiryYear = if (expiryYear.isNullOrEmpty()) billingData.expirationYear else expiryYear,
        cvv = billingData.cvv,
        addressLine1 = billingData.addressLineOne,
        addressLine2 = billingData.addressLineTwo,
        city = billingData.municipality,
        postalCode = billingData.postalCode,
        countryCode = billingData.country?.lowercase(Locale.getDefault()).orEmpty(),
        region = billingData.region.name,
        cardNumberError = 0,
        expiryError = 0,
        cvvError = 0,
        countryMissing = false,
        requiredRegionMissing = false,
        regionRequired = billingData.regionRequired(),
        holderError = 0,
        addressLine1Error = 0,
        cityError = 0,
        postalCodeError = 0,
        validated = false,
        showLoadingIndicator = false,
        showTopLevelMessage = showTopLevelMessage,
        topLevelMessage = topLevelMessage,
        topLevelMessageColour = topLevelMessageColour,
        showAccountErrorMessage = false,
        accountErrorMessage = "",
        paymentErrorViewStatus = PaymentErrorViewStatus.WARNING,
        cardImageRes = getCardData(billingData)?.smallImage ?: R.drawable.ic_generic_card
    )
}
