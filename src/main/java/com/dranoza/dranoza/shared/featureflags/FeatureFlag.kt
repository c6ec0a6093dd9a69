package com.dranoza.dranoza.shared.featureflags

/**
 * Get a [FeatureFlagType] depending on [optimizelyFeatureKey] and [optimizelyTest].
 */
internal val FeatureFlag.flagType
    get() = when {
        // Order matters: with no feature key the flag is DEBUG even if optimizelyTest is set.
        optimizelyFeatureKey == null -> FeatureFlagType.DEBUG
        optimizelyTest == null -> FeatureFlagType.OPTIMIZELY_FLAG
        else -> FeatureFlagType.OPTIMIZELY_TEST
    }
