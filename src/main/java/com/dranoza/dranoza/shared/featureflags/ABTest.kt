package com.dranoza.dranoza.shared.featureflags

/**
 * Represents associated [FeatureFlag] objects with A/B test variations
 */
interface ABTest {
    /** Unique Optimizely key referring to the background test variation */
    val controlVariationKey: String
    /** Unique Optimizely key referring to the test variation */
    val testVariationKey: String

    /**
     * Determines whether a given variation corresponds to the test variation of this
     * A/B test.
     * @param variation: A variation string (i.e. 'a', 'b' 'control', 'test').
     * @return: true, if the queried variation string corresponds to the test variation,
     *          false, if the queried variation string corresponds to the background variation.
     */
    fun isTestVariation(variation: String?) = when (variation) {
        // When both keys are equal, this branch wins, so the variation counts as test.
        testVariationKey -> true
        // A null variation counts as control; any other unknown string throws
        // IllegalStateException.
        controlVariationKey, null -> false
        else -> error("Invalid variation for A/B test: $variation")
    }
}
