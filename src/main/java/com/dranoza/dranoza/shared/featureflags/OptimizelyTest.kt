/*
 * Wraps the variant keys of one experiment and maps a variation key string back to its variant.
 * Tests with exactly two options can be checked with isTestVariation. Tests with more options
 * resolve keys through getTestVariant. Instances are usually built from an enum's values through
 * create or createOptimizelyTest.
 */
package com.dranoza.dranoza.shared.featureflags

import timber.log.Timber

class OptimizelyTest(vararg val options: TestVariantKey) {
    interface TestVariantKey {
        val optimizelyKey: String
        val controlVariant: TestVariantKey
    }

    /**
     * Only the first option's controlVariant is read, so an instance with no options throws here.
     */
    fun <T : TestVariantKey> getControlVariant(): T
        = options.first().controlVariant as T

    /**
     * TotalPriceOnSearch has three options, which exceeds the limit of two, so this is true for
     * it.
     */
    val isMultivariateTest
        get() = options.count() > AB_TEST_OPTION_COUNT

    private fun isControl(variationKey: String) = variationKey == getControlVariant<TestVariantKey>().optimizelyKey

    private fun isTest(variationKey: String): Boolean {
        // Keeps every key except the control's; for StrikeThroughPricing only "test_pricing"
        // remains.
        val otherVariants = options.map { it.optimizelyKey }
            .minus( getControlVariant<TestVariantKey>().optimizelyKey )
        return otherVariants.contains(variationKey)
    }

    fun <T : TestVariantKey> getTestVariant(variationKey: String?): T? {
        // Matches on the key string, so a null or unknown key yields null.
        return options.find { it.optimizelyKey == variationKey } as? T
    }

    fun isTestVariation(variationKey: String?): Boolean {
        // The multivariate check comes first, so a three-option test returns false even for a
        // valid non-control key.
        return when {
            isMultivariateTest -> {
                Timber.i("This function should be used only for A/B tests, please use getTestVariant()")
                false
            }
            variationKey == null -> false
            isControl(variationKey) -> false
            isTest(variationKey) -> true
            else -> {
                Timber.i("Invalid variation for A/B test: $variationKey")
                false
            }
        }
    }

    companion object {
        inline fun <reified T> create(): OptimizelyTest
                where T : Enum<T>, T : TestVariantKey
                = OptimizelyTest(*enumValues<T>())
    }

}

inline fun <reified T> createOptimizelyTest(): OptimizelyTest
        where T : Enum<T>, T : OptimizelyTest.TestVariantKey
        = OptimizelyTest.create<T>()

private const val AB_TEST_OPTION_COUNT = 2
