/*
 * Maps each stored environment name to its core and payment gateway servers; every entry except
 * PRODUCTION uses the staging server defaults.
 */
package com.dranoza.dranoza.ui.dev.api.settings

enum class ApiEnvironment(
    val sharedPrefName: String,
    val coreApiServer: String = CORE_API_STAGING,
    val paymentGatewayApiServer: String = PAYMENT_GATEWAY_API_STAGING
) {
    DOGFOOD("dogfood"),
    PRODUCTION(
        "production",
        coreApiServer = CORE_API_PRODUCTION,
        paymentGatewayApiServer = PAYMENT_GATEWAY_API_PRODUCTION
    ),
    TRAINING("training"),
    DEV("dev"),
    CUSTOM("custom");

    companion object {
        /**
         * Throws NoSuchElementException when no entry has the given name.
         */
        fun valueOfSharedPrefName(sharedPrefName: String): ApiEnvironment =
            values().first { it.sharedPrefName == sharedPrefName }
    }
}
