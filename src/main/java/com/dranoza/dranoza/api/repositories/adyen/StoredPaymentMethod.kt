/*
 * Saved payment method record; every field is nullable, defaults to null and is mutable, so
 * partial instances are valid.
 */
package com.dranoza.dranoza.api.repositories.adyen

data class StoredPaymentMethod(
    var brand: String? = null,
    var expiryMonth: String? = null,
    var expiryYear: String? = null,
    var holderName: String? = null,
    var id: String? = null,
    var lastFour: String? = null,
    var name: String? = null,
    var supportedShopperInteractions: List<String>? = null,
    var type: String? = null
)
