/*
 * Works out how much of an amount due a gift card can cover. checkBalance rejects, in order, an
 * empty or non-positive amount due, an empty or non-positive balance, and mismatched currencies.
 * It then calls calculateRemainingAmount, which caps the payment by the balance and an optional
 * limit.
 */
package com.adyen.checkout.giftcard.util

import com.adyen.checkout.components.model.payments.Amount
import kotlin.math.min

object GiftCardBalanceUtils {

    fun checkBalance(
        balance: Amount,
        amount: Amount?,
        amountToBePaid: Amount
    ): GiftCardBalanceStatus {
        // Because the checks run in order, a zero amount due wins over a zero balance or a
        // currency mismatch.
        return if (amountToBePaid.isEmpty || amountToBePaid.value <= 0) {
            GiftCardBalanceStatus.ZeroAmountToBePaid
        } else if (balance.isEmpty || balance.value <= 0) {
            GiftCardBalanceStatus.ZeroBalance
        } else if (amountToBePaid.currency != balance.currency) {
            GiftCardBalanceStatus.NonMatchingCurrencies
        } else {
            // A null or empty limit skips this currency check.
            if (amount != null && !amount.isEmpty && amountToBePaid.currency != amount.currency) {
                GiftCardBalanceStatus.NonMatchingCurrencies
            } else {
                calculateRemainingAmount(balance, amount, amountToBePaid)
            }
        }
    }

    private fun calculateRemainingAmount(
        balance: Amount,
        limit: Amount?,
        amountToBePaid: Amount
    ): GiftCardBalanceStatus {
        val totalAvailable = if (limit != null && !limit.isEmpty) {
            min(balance.value, limit.value)
        } else {
            balance.value
        }
        val currency = amountToBePaid.currency
        val amountPaid = min(totalAvailable, amountToBePaid.value)
        val paid = Amount().apply {
            this.currency = currency
            value = amountPaid
        }
        val remaining = Amount().apply {
            this.currency = currency
            // Remaining is taken from the full balance, not the capped total. For example, balance
            // 5000, limit 2000 and due 3000 give paid 2000, remaining 3000, and a PartialPayment.
            value = balance.value - amountPaid
        }
        return if (totalAvailable >= amountToBePaid.value) {
            GiftCardBalanceStatus.FullPayment(paid, remaining)
        } else {
            GiftCardBalanceStatus.PartialPayment(paid, remaining)
        }
    }
}
