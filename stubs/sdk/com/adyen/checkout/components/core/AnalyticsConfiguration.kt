/*
 * Stand-in for com.adyen.checkout.components.core.AnalyticsConfiguration of the Adyen Checkout
 * Android SDK v5 (not served at v5). The stand-in sends no analytics.
 */
package com.adyen.checkout.components.core

data class AnalyticsConfiguration(
    val level: AnalyticsLevel? = null
)

enum class AnalyticsLevel { ALL, NONE }
