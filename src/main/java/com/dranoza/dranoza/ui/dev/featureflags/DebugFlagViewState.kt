/*
 * Immutable value pairing one feature flag with its description and two boolean states.
 */
package com.dranoza.dranoza.ui.dev.featureflags

import com.dranoza.dranoza.shared.featureflags.FeatureFlag

data class DebugFlagViewState(
    val flag: FeatureFlag,
    val description: String,
    val checked: Boolean,
    val enabled: Boolean
)
