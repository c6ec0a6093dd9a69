/*
 * Stand-in for com.adyen.checkout.dropin.DropInConfiguration and the CheckoutConfiguration.dropIn
 * extension of the Adyen Checkout Android SDK v5 (not served at v5). Only the members the app calls.
 */
package com.adyen.checkout.dropin

import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.AnalyticsConfiguration
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.internal.BaseConfigurationBuilder
import com.adyen.checkout.components.core.internal.Configuration
import com.adyen.checkout.core.Environment
import java.util.Locale

/**
 * The key under which the drop-in's own configuration sits in a CheckoutConfiguration.
 */
const val DROP_IN_CONFIG_KEY = "DROP_IN_CONFIG_KEY"

class DropInConfiguration private constructor(
    override val environment: Environment,
    override val clientKey: String,
    override val shopperLocale: Locale?,
    override val amount: Amount?,
    override val analyticsConfiguration: AnalyticsConfiguration?,
    val showPreselectedStoredPaymentMethod: Boolean,
    val skipListWhenSinglePaymentMethod: Boolean
) : Configuration {

    /**
     * This builder has only these two drop-in setters, while the SDK's DropInConfiguration.Builder
     * offers more, such as setEnableRemovingStoredPaymentMethods; a call to any other setter will
     * not compile against this stub.
     */
    class Builder(shopperLocale: Locale?, environment: Environment, clientKey: String) :
        BaseConfigurationBuilder<DropInConfiguration, Builder>(shopperLocale, environment, clientKey) {

        constructor(environment: Environment, clientKey: String) : this(null, environment, clientKey)

        private var showPreselectedStoredPaymentMethod = true
        private var skipListWhenSinglePaymentMethod = false

        fun setShowPreselectedStoredPaymentMethod(showStoredPaymentMethod: Boolean): Builder =
            apply { showPreselectedStoredPaymentMethod = showStoredPaymentMethod }

        fun setSkipListWhenSinglePaymentMethod(skipListWhenSinglePaymentMethod: Boolean): Builder =
            apply { this.skipListWhenSinglePaymentMethod = skipListWhenSinglePaymentMethod }

        override fun build(): DropInConfiguration = DropInConfiguration(
            environment, clientKey, shopperLocale, amount, analyticsConfiguration,
            showPreselectedStoredPaymentMethod, skipListWhenSinglePaymentMethod
        )
    }
}

/**
 * Adds a drop-in configuration built from the checkout's shared settings plus the block.
 */
fun CheckoutConfiguration.dropIn(
    configuration: DropInConfiguration.Builder.() -> Unit = {}
): CheckoutConfiguration {
    val builder = DropInConfiguration.Builder(shopperLocale, environment, clientKey)
    amount?.let { builder.setAmount(it) }
    analyticsConfiguration?.let { builder.setAnalyticsConfiguration(it) }
    builder.configuration()
    return addConfiguration(DROP_IN_CONFIG_KEY, builder.build())
}
