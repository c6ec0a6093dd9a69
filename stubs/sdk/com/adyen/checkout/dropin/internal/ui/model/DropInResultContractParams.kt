/*
 * Stand-in for com.adyen.checkout.dropin.internal.ui.model.DropInResultContractParams of the Adyen
 * Checkout Android SDK v5 (not served at v5): what the drop-in launcher is started with.
 */
package com.adyen.checkout.dropin.internal.ui.model

import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.dropin.DropInService

class DropInResultContractParams(
    val checkoutConfiguration: CheckoutConfiguration,
    val paymentMethodsApiResponse: PaymentMethodsApiResponse,
    val serviceClass: Class<out DropInService>?
)
