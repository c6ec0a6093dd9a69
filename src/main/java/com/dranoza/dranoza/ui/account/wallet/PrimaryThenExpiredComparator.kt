/*
 * Orders payment options by the supplied comparator and falls back to the isExpired value only
 * when that comparator reports a tie.
 */
package com.dranoza.dranoza.ui.account.wallet

class PrimaryThenExpiredComparator(private val thenBy: Comparator<PaymentOption>) : Comparator<PaymentOption> {
    override fun compare(o1: PaymentOption, o2: PaymentOption): Int {
        val result = thenBy.compare(o1, o2)
        // Any nonzero result from thenBy is final, so expiry never overrides it.
        if (result != 0) return result

        return compareValues(o1.isExpired, o2.isExpired)
    }
}
