/*
 * Stand-in for the Adyen Checkout v4 name com.adyen.checkout.components.model.PaymentMethodsApiResponse,
 * which v5 moved to components.core; both names mean the same response here.
 */
package com.adyen.checkout.components.model

typealias PaymentMethodsApiResponse = com.adyen.checkout.components.core.PaymentMethodsApiResponse
