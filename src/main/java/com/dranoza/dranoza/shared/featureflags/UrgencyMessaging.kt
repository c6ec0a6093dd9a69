/*
 * Uses the same keys as PerTripDamageProtection, so any other variation string makes
 * isTestVariation throw.
 */
package com.dranoza.dranoza.shared.featureflags

object UrgencyMessaging : ABTest {
    override val controlVariationKey = "control"
    override val testVariationKey = "test"
}
