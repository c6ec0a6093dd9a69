/*
 * Holds one multivariate test row: its flag, the state that FeatureSwitch reported, and a display
 * label.
 */
package com.dranoza.dranoza.ui.dev.featureflags

import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.MultivariateTestFlagState

data class OptimizelyMultivariateTestFlagViewState(
    val flag: FeatureFlag,
    val state: MultivariateTestFlagState,
    val description: String
)
