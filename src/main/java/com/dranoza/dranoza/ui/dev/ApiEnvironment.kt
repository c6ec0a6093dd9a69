/*
 * Lists the selectable API environments, each keyed by the name stored in shared preferences. Only
 * PRODUCTION overrides the staging core and payment-gateway servers.
 */
package com.dranoza.dranoza.ui.dev

enum class ApiEnvironment(
        val sharedPrefName: String,
        val coreApiServer: String = CORE_API_STAGING,
        val paymentGatewayApiServer: String = PAYMENT_GATEWAY_API_STAGING) {
    DOGFOOD("dogfood"),
    PRODUCTION("production", coreApiServer = CORE_API_PRODUCTION, paymentGatewayApiServer = PAYMENT_GATEWAY_API_PRODUCTION),
    TRAINING("training"),
    DEV("dev"),
    CUSTOM("custom");

    companion object {
        /**
         * first throws NoSuchElementException when no environment has this stored name.
         */
        fun valueOfSharedPrefName(sharedPrefName: String) = values().first { it.sharedPrefName == sharedPrefName }
    }
}
