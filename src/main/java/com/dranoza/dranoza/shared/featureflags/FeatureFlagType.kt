/*
 * Kinds of flag; FeatureFlag.flagType chooses one from which Optimizely arguments are set.
 */
package com.dranoza.dranoza.shared.featureflags

enum class FeatureFlagType {
    DEBUG,
    OPTIMIZELY_FLAG,
    OPTIMIZELY_TEST
}
