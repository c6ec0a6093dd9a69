/*
 * Groups the row states for each section of the developer feature-flag screen into one value.
 */
package com.dranoza.dranoza.ui.dev.featureflags

data class FeatureFlagsViewState(
    val debugFlags: List<DebugFlagViewState>,
    val optimizelyFlags: List<OptimizelyFlagViewState>,
    val optimizelyTests: List<OptimizelyFlagViewState>,
    val optimizelyMultivariateTests: List<OptimizelyMultivariateTestFlagViewState>
)
