/*
 * Holds a currency and integer amount, converted once on first access to the Adyen checkout
 * Amount, with a null value sent as 0.
 */
package com.dranoza.dranoza.api.repositories.adyen

data class Amount(val currency: String?, val value: Int?) {

    val asAdyenAmount: com.adyen.checkout.components.core.Amount by lazy {
        com.adyen.checkout.components.core.Amount(
            currency = currency,
            value = value?.toLong() ?: 0
        )
    }
}
