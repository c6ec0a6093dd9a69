package com.dranoza.dranoza.shared.featureflags

/**
 * Used to store the [MultivariateTestFlagState] of a [FeatureFlag] of type [OPTIMIZELY_TEST]
 */
sealed class MultivariateTestFlagState {
    object FromOptimizely : MultivariateTestFlagState()
    /**
     * The value's optimizelyKey, not its enum name, is what FeatureSwitch persists.
     */
    data class Override<T : OptimizelyTest.TestVariantKey>(val value: T) :
        MultivariateTestFlagState()
}
