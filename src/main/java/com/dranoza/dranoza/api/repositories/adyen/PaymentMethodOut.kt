/*
 * Describes one payment method by name, type, brand list and Detail entries, all nullable.
 */
package com.dranoza.dranoza.api.repositories.adyen

data class PaymentMethodOut(
    var brands: List<String>? = null,
    var details: List<Detail>? = null,
    var name: String? = null,
    var type: String? = null
)
