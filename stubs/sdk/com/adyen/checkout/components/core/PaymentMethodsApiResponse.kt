/*
 * Stand-in for com.adyen.checkout.components.core.PaymentMethodsApiResponse (and the PaymentMethod
 * and StoredPaymentMethod it holds) of the Adyen Checkout Android SDK v5 (not served at v5). The app
 * reads it from its own server with Gson, so the fields carry the JSON names.
 */
package com.adyen.checkout.components.core

data class PaymentMethodsApiResponse(
    var storedPaymentMethods: List<StoredPaymentMethod>? = null,
    var paymentMethods: List<PaymentMethod>? = null
)

data class PaymentMethod(
    var type: String? = null,
    var name: String? = null,
    var brands: List<String>? = null,
    var brand: String? = null
)

data class StoredPaymentMethod(
    var type: String? = null,
    var name: String? = null,
    var brand: String? = null,
    var expiryMonth: String? = null,
    var expiryYear: String? = null,
    var holderName: String? = null,
    var id: String? = null,
    var lastFour: String? = null,
    var shopperEmail: String? = null,
    var supportedShopperInteractions: List<String>? = null
)
