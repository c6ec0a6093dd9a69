/*
 * Maps API wallet-type strings to enum entries by matching each entry's value.
 */
package com.dranoza.dranoza.model

enum class PaymentType(val value: String) {
    GOOGLE_PAY("googlePay"), APPLE_PAY("applePay"), CREDIT_CARD("creditCard");

    companion object PaymentWalletType {
        fun fromString(apiValue: String?) : PaymentType? {
            return try
            {
                // Compares case-insensitively, so "GOOGLEPAY" yields GOOGLE_PAY; null or unmatched
                // input yields null.
                entries.firstOrNull { it.value.equals(apiValue, ignoreCase = true) }
            }
            catch (e: Exception)
            {
                null
            }
        }
    }

}
