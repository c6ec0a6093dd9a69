/*
 * Stand-in for com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration of the Adyen Checkout Android
 * SDK v5 (not served at v5). The stand-in runs no 3DS2 challenge; this only carries settings.
 */
package com.adyen.checkout.adyen3ds2

import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.AnalyticsConfiguration
import com.adyen.checkout.components.core.internal.BaseConfigurationBuilder
import com.adyen.checkout.components.core.internal.Configuration
import com.adyen.checkout.core.Environment
import java.util.Locale

class Adyen3DS2Configuration private constructor(
    override val environment: Environment,
    override val clientKey: String,
    override val shopperLocale: Locale?,
    override val amount: Amount?,
    override val analyticsConfiguration: AnalyticsConfiguration?
) : Configuration {

    class Builder(shopperLocale: Locale?, environment: Environment, clientKey: String) :
        BaseConfigurationBuilder<Adyen3DS2Configuration, Builder>(shopperLocale, environment, clientKey) {

        constructor(environment: Environment, clientKey: String) : this(null, environment, clientKey)

        override fun build(): Adyen3DS2Configuration =
            Adyen3DS2Configuration(environment, clientKey, shopperLocale, amount, analyticsConfiguration)
    }
}
