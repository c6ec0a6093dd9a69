/*
 * Orders payment options so that primary ones come first.
 */
package com.dranoza.dranoza.ui.account.wallet

class PrimaryFirstComparator : Comparator<PaymentOption> {
    override fun compare(o1: PaymentOption, o2: PaymentOption): Int {
        // Negating the flags puts primary options first, because compareValues sorts false before
        // true.
        return compareValues(!o1.primary, !o2.primary)
    }
}
