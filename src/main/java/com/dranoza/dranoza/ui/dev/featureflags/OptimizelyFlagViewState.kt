/*
 * Holds one flag row: which of the from-Optimizely, on or off choices is selected, plus its label.
 */
package com.dranoza.dranoza.ui.dev.featureflags

import com.dranoza.dranoza.shared.featureflags.FeatureFlag

data class OptimizelyFlagViewState(
    val flag: FeatureFlag,
    val fromOptimizelyChecked: Boolean,
    val onChecked: Boolean,
    val offChecked: Boolean,
    val description: String
)
