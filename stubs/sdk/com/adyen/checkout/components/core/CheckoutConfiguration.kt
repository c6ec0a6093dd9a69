/*
 * Stand-in for com.adyen.checkout.components.core.CheckoutConfiguration of the Adyen Checkout
 * Android SDK v5 (not served at v5). Only the members the app calls.
 */
package com.adyen.checkout.components.core

import com.adyen.checkout.components.core.internal.Configuration
import com.adyen.checkout.core.Environment
import java.util.Locale

/**
 * The shared settings of one checkout plus the configuration of each payment method or action,
 * keyed by payment method type (for example "scheme") or by configuration class name.
 */
class CheckoutConfiguration(
    override val environment: Environment,
    override val clientKey: String,
    override val shopperLocale: Locale? = null,
    override val amount: Amount? = null,
    override val analyticsConfiguration: AnalyticsConfiguration? = null,
    val isSubmitButtonVisible: Boolean? = null,
    config: CheckoutConfiguration.() -> Unit = {}
) : Configuration {

    val availableConfigurations: MutableMap<String, Configuration> = mutableMapOf()

    init {
        config()
    }

    fun addConfiguration(key: String, configuration: Configuration): CheckoutConfiguration {
        availableConfigurations[key] = configuration
        return this
    }

    fun getConfiguration(key: String): Configuration? = availableConfigurations[key]
}
