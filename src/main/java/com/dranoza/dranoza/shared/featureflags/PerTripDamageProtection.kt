/*
 * Declares an A/B test whose isTestVariation is true for "test" and false for "control" or null.
 */
package com.dranoza.dranoza.shared.featureflags

object PerTripDamageProtection : ABTest {
    override val controlVariationKey = "control"
    override val testVariationKey = "test"
}
