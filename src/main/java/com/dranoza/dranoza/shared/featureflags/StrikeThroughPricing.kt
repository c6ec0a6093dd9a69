/*
 * Two-option A/B test whose control is CONTROL, so isMultivariateTest is false.
 */
package com.dranoza.dranoza.shared.featureflags

enum class StrikeThroughPricing(override val optimizelyKey: String) : OptimizelyTest.TestVariantKey {
    CONTROL("control_pricing"), TEST("test_pricing");

    override val controlVariant get() = CONTROL
}
