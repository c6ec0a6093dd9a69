/*
 * Outcomes of matching a gift card balance to an amount due: a full or partial payment with paid
 * and remaining amounts, or one of three reasons none is computed.
 */
package com.adyen.checkout.giftcard.util

import com.adyen.checkout.components.model.payments.Amount

sealed class GiftCardBalanceStatus {

    class FullPayment(val amountPaid: Amount, val remainingBalance: Amount) : GiftCardBalanceStatus()

    class PartialPayment(val amountPaid: Amount, val remainingBalance: Amount) : GiftCardBalanceStatus()

    object NonMatchingCurrencies : GiftCardBalanceStatus()

    object ZeroBalance : GiftCardBalanceStatus()

    object ZeroAmountToBePaid : GiftCardBalanceStatus()
}
