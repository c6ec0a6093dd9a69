/*
 * Preference keys under which ApiEndpointProvider reads server overrides; the environment key's
 * value matches its own name.
 */
package com.dranoza.dranoza

const val SHARED_PREF_KEY_SERVER_ENVIRONMENT = "SHARED_PREF_KEY_SERVER_ENVIRONMENT"
const val SHARED_PREF_KEY_CORE_API_SERVER = "coreApiServer"
const val SHARED_PREF_KEY_BRIDGE_API_SERVER = "bridgeApiServer"
const val SHARED_PREF_KEY_PAYMENT_GATEWAY_API_SERVER = "paymentGatewayApiServer"
