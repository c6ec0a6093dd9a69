/*
 * Pairs a bridge server URL with an environment, which supplies the core and payment gateway
 * servers.
 */
package com.dranoza.dranoza.ui.dev.api.settings

import java.util.regex.Pattern

data class ApiSettings(
    val bridgeApiServer: String,
    val environment: ApiEnvironment
) {
    fun getCoreApiServer(): String = environment.coreApiServer
    fun getPgApiServer(): String = environment.paymentGatewayApiServer

    fun getBridgeApiDevNamespace(): String? {
        val pattern = Pattern.compile(String.format(DEV_NAMESPACE_TEMPLATE, "(\\w+)"))
        val matcher = pattern.matcher(bridgeApiServer)
        return if (matcher.find()) matcher.group(1) else null
    }
}

const val PAYMENT_GATEWAY_API_STAGING = "https://gateway-staging.mobility.example"

const val PAYMENT_GATEWAY_API_PRODUCTION = "https://api.mobility.example"

const val CORE_API_STAGING = "https://qaapi.mobility.example"

const val CORE_API_PRODUCTION = "https://api.mobility.example"

const val DEV_NAMESPACE_TEMPLATE = "https://%s.dev.fleet.example"
