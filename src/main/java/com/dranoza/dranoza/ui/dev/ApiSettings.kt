/*
 * Pairs a bridge server URL with an environment. The core and payment-gateway servers come from
 * the environment, and a dev namespace is parsed out of the bridge URL.
 */
package com.dranoza.dranoza.ui.dev

import java.util.regex.Pattern

const val CORE_API_PRODUCTION = "https://api.dranoza.com"
const val CORE_API_STAGING = "https://qaapi.dranoza.com"
const val PAYMENT_GATEWAY_API_PRODUCTION = "https://api.dranoza.com"
const val PAYMENT_GATEWAY_API_STAGING = "https://ssgdev.boston.dranoza.com"

const val DEV_NAMESPACE_TEMPLATE = "https://%s.dev.dranoza.io"

data class ApiSettings(val bridgeApiServer: String, val environment: ApiEnvironment) {
    val coreApiServer: String
        get() = environment.coreApiServer

    val pgApiServer: String
        get() = environment.paymentGatewayApiServer

    val bridgeApiDevNamespace: String?
        get() {
            val pattern = Pattern.compile(DEV_NAMESPACE_TEMPLATE.format("(\\w+)"))
            val matcher = pattern.matcher(bridgeApiServer)
            if (!matcher.find()) return null
            return matcher.group(1)
        }
}
