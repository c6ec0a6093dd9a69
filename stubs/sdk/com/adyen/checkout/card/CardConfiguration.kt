/*
 * Stand-in for com.adyen.checkout.card.CardConfiguration and AddressConfiguration of the Adyen
 * Checkout Android SDK v5 (not served at v5). Only the members the app calls.
 */
package com.adyen.checkout.card

import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.AnalyticsConfiguration
import com.adyen.checkout.components.core.internal.BaseConfigurationBuilder
import com.adyen.checkout.components.core.internal.Configuration
import com.adyen.checkout.core.Environment
import java.util.Locale

/**
 * Which part of the billing address the card form asks for.
 */
sealed class AddressConfiguration {
    object None : AddressConfiguration()

    /**
     * Adyen's PostalCode and FullAddress take optional settings (an address field policy, and for
     * FullAddress default and supported country codes); here both take none.
     */
    class PostalCode : AddressConfiguration()

    class FullAddress : AddressConfiguration()
}

class CardConfiguration private constructor(
    override val environment: Environment,
    override val clientKey: String,
    override val shopperLocale: Locale?,
    override val amount: Amount?,
    override val analyticsConfiguration: AnalyticsConfiguration?,
    val isHolderNameRequired: Boolean,
    val addressConfiguration: AddressConfiguration,
    val isSubmitButtonVisible: Boolean
) : Configuration {

    class Builder(shopperLocale: Locale?, environment: Environment, clientKey: String) :
        BaseConfigurationBuilder<CardConfiguration, Builder>(shopperLocale, environment, clientKey) {

        constructor(environment: Environment, clientKey: String) : this(null, environment, clientKey)

        private var holderNameRequired = false
        private var addressConfiguration: AddressConfiguration = AddressConfiguration.None
        private var submitButtonVisible = true

        fun setHolderNameRequired(holderNameRequired: Boolean): Builder = apply { this.holderNameRequired = holderNameRequired }

        fun setAddressConfiguration(addressConfiguration: AddressConfiguration): Builder =
            apply { this.addressConfiguration = addressConfiguration }

        fun setSubmitButtonVisible(submitButtonVisible: Boolean): Builder = apply { this.submitButtonVisible = submitButtonVisible }

        override fun build(): CardConfiguration = CardConfiguration(
            environment, clientKey, shopperLocale, amount, analyticsConfiguration,
            holderNameRequired, addressConfiguration, submitButtonVisible
        )
    }
}
