/*
 * Bundles what a checkout screen needs to start an Adyen flow: the payment methods response, card
 * and 3DS2 settings, environment, client key and the usage the flow serves.
 */
package com.dranoza.dranoza.api.repositories.adyen

import com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.core.Environment
import com.dranoza.dranoza.api.rest.AdyenUsage

data class AdyenConfig(
    val paymentMethodsApiResponse: PaymentMethodsApiResponse,
    val cardConfiguration: CardConfiguration,
    val adyen3DS2Configuration: Adyen3DS2Configuration,
    val environment: Environment,
    val clientKey: String,
    val adyenUsage: AdyenUsage
)
