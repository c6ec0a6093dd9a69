/*
 * Stand-in for com.adyen.checkout.components.core.internal.Configuration of the Adyen Checkout
 * Android SDK v5 (not served at v5): what every component configuration carries.
 */
package com.adyen.checkout.components.core.internal

import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.AnalyticsConfiguration
import com.adyen.checkout.core.Environment
import java.util.Locale

/**
 * Unlike the SDK's Configuration, which extends Parcelable, this interface does not, so
 * configurations here cannot be put into an Intent or Bundle as parcels.
 */
interface Configuration {
    val environment: Environment
    val clientKey: String
    val shopperLocale: Locale?
    val amount: Amount?
    val analyticsConfiguration: AnalyticsConfiguration?
}

/**
 * The setters every configuration builder shares.
 */
abstract class BaseConfigurationBuilder<C : Configuration, B : BaseConfigurationBuilder<C, B>>(
    var shopperLocale: Locale?,
    val environment: Environment,
    val clientKey: String
) {
    var amount: Amount? = null
        private set
    var analyticsConfiguration: AnalyticsConfiguration? = null
        private set

    @Suppress("UNCHECKED_CAST")
    private fun self(): B = this as B

    fun setShopperLocale(shopperLocale: Locale): B = self().also { this.shopperLocale = shopperLocale }

    fun setAmount(amount: Amount): B = self().also { this.amount = amount }

    fun setAnalyticsConfiguration(analyticsConfiguration: AnalyticsConfiguration): B =
        self().also { this.analyticsConfiguration = analyticsConfiguration }

    abstract fun build(): C
}
